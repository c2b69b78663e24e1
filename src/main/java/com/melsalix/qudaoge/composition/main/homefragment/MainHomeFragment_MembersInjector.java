/*
 * Injects a MainHomeFragment by setting its mPresenter field to a HomePresenter from the provider.
 * injectMembers rejects a null fragment with NullPointerException. The static injectMPresenter
 * sets the same field without that check.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainHomeFragment_MembersInjector implements MembersInjector<MainHomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MainHomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainHomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new MainHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so each injection stores whatever instance it
    // hands out at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MainHomeFragment instance, Provider<HomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
