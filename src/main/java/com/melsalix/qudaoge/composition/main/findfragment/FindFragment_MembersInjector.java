/*
 * Assigns a FindFragment's mPresenter field from a FindPresenter provider, either through
 * injectMembers or through the static injectMPresenter.
 */
package com.melsalix.qudaoge.composition.main.findfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<FindPresenter> mPresenterProvider;

  public FindFragment_MembersInjector(Provider<FindPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFragment> create(
      Provider<FindPresenter> mPresenterProvider) {
    return new FindFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before the provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment without the explicit null check, using whichever provider is passed
   * in.
   */
  public static void injectMPresenter(
      FindFragment instance, Provider<FindPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
