/*
 * Fills the presenter field of a NewGoodsListFragment from a Provider, so the fragment receives a
 * NewGoodsListPresenter without building one itself. injectMembers rejects a null fragment, while
 * the static injectMPresenter makes the same assignment without that check.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewGoodsListFragment_MembersInjector
    implements MembersInjector<NewGoodsListFragment> {
  private final Provider<NewGoodsListPresenter> mPresenterProvider;

  public NewGoodsListFragment_MembersInjector(
      Provider<NewGoodsListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewGoodsListFragment> create(
      Provider<NewGoodsListPresenter> mPresenterProvider) {
    return new NewGoodsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewGoodsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // that provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NewGoodsListFragment instance, Provider<NewGoodsListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
