/*
 * Sets BListFragment's mPresenter field from a provider. DaggerBListFragmentComponent creates this
 * injector and runs it from inject.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BListFragment_MembersInjector implements MembersInjector<BListFragment> {
  private final Provider<BListPresenter> mPresenterProvider;

  public BListFragment_MembersInjector(Provider<BListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BListFragment> create(
      Provider<BListPresenter> mPresenterProvider) {
    return new BListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BListFragment instance) {
    // A null fragment fails here with a clear message instead of on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, and the provider shown builds a new presenter every time.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the same field with no null check on the instance.
   */
  public static void injectMPresenter(
      BListFragment instance, Provider<BListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
