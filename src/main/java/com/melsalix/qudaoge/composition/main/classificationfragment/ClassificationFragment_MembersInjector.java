/*
 * Assigns a ClassificationFragment's presenter field from a provider. injectMembers first throws
 * NullPointerException for a null fragment, and the static injectPresenter does the same
 * assignment without that check.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassificationFragment_MembersInjector
    implements MembersInjector<ClassificationFragment> {
  private final Provider<ClassificationPresenter> presenterProvider;

  public ClassificationFragment_MembersInjector(
      Provider<ClassificationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassificationFragment> create(
      Provider<ClassificationPresenter> presenterProvider) {
    return new ClassificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassificationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get again, so a repeated inject overwrites the field with a new result
    // from the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ClassificationFragment instance, Provider<ClassificationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
