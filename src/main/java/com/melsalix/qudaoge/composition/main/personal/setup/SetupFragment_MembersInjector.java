/*
 * Assigns a SetupPresenter into SetupFragment's presenter field, taking a fresh instance from the
 * provider on each call; the component calls injectMembers once per inject.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupFragment_MembersInjector implements MembersInjector<SetupFragment> {

  private final Provider<SetupPresenter> presenterProvider;

  public SetupFragment_MembersInjector(Provider<SetupPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupFragment> create(Provider<SetupPresenter> presenterProvider) {
    return new SetupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the fragment.
   */
  public static void injectPresenter(
      SetupFragment instance, Provider<SetupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
