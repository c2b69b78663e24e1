/*
 * Fills the fragment's presenter field from a provider. injectMembers rejects a null fragment,
 * while the static injectMPresenter sets the field without that check.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialListFragment_MembersInjector implements MembersInjector<SpecialListFragment> {
  private final Provider<SpecialListPresenter> mPresenterProvider;

  public SpecialListFragment_MembersInjector(Provider<SpecialListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialListFragment> create(
      Provider<SpecialListPresenter> mPresenterProvider) {
    return new SpecialListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting the same fragment twice replaces its
    // presenter with the provider's next result.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SpecialListFragment instance, Provider<SpecialListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
