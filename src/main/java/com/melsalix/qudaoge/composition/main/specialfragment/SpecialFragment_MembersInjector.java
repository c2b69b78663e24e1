/*
 * Assigns a SpecialPresenter taken from the provider to a fragment's presenter field; the
 * component's inject calls this.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialFragment_MembersInjector implements MembersInjector<SpecialFragment> {
  private final Provider<SpecialPresenter> presenterProvider;

  public SpecialFragment_MembersInjector(Provider<SpecialPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialFragment> create(
      Provider<SpecialPresenter> presenterProvider) {
    return new SpecialFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialFragment instance) {
    // Null fragments are rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form without the null check, for callers that assign the field directly.
   */
  public static void injectPresenter(
      SpecialFragment instance, Provider<SpecialPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
