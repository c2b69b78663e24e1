/*
 * Injects a MeFragment by setting its mPresenter field from the MePresenter provider.
 * injectMembers throws NullPointerException for a null fragment. The static injectMPresenter
 * assigns the same field without that check.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> mPresenterProvider;

  public MeFragment_MembersInjector(Provider<MePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> mPresenterProvider) {
    return new MeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DaggerMeFragmentComponent.inject calls this, so each inject call sets mPresenter to the
    // provider's current value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MeFragment instance, Provider<MePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
