/*
 * Writes ExtractFragment's mPresenter from a presenter provider. The component creates this
 * injector through create and calls injectMembers during inject.
 */
package com.melsalix.qudaoge.composition.main.personal.extract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtractFragment_MembersInjector implements MembersInjector<ExtractFragment> {
  private final Provider<ExtractPresenter> mPresenterProvider;

  public ExtractFragment_MembersInjector(Provider<ExtractPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExtractFragment> create(Provider<ExtractPresenter> mPresenterProvider) {
    return new ExtractFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExtractFragment instance) {
    // A null target fails with an explicit NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so the provider decides whether the presenter is shared or
    // new.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ExtractFragment instance, Provider<ExtractPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
