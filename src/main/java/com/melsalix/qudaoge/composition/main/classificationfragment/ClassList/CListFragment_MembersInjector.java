/*
 * Assigns a CListFragment's mPresenter from a presenter provider. injectMembers throws
 * NullPointerException for a null fragment and otherwise stores the provider's result; the static
 * injectMPresenter stores it with no null check of its own.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CListFragment_MembersInjector implements MembersInjector<CListFragment> {
  private final Provider<CListPresenter> mPresenterProvider;

  public CListFragment_MembersInjector(Provider<CListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CListFragment> create(
      Provider<CListPresenter> mPresenterProvider) {
    return new CListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so injecting twice replaces the presenter
    // with whatever get returns at that point.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CListFragment instance, Provider<CListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
