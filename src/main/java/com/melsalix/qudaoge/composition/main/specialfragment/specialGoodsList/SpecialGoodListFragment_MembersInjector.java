/*
 * Sets the list screen's mPresenter field from a presenter provider, asking the provider once per
 * call. injectMembers throws a NullPointerException for a null target before the provider is
 * touched.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialGoodListFragment_MembersInjector
    implements MembersInjector<SpecialGoodListFragment> {
  private final Provider<SpecialGoodListPresenter> mPresenterProvider;

  public SpecialGoodListFragment_MembersInjector(
      Provider<SpecialGoodListPresenter> mPresenterProvider) {
    // The provider is kept as given; this null check runs only with JVM assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialGoodListFragment> create(
      Provider<SpecialGoodListPresenter> mPresenterProvider) {
    return new SpecialGoodListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialGoodListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same single-field assignment without the null-target check.
   */
  public static void injectMPresenter(
      SpecialGoodListFragment instance, Provider<SpecialGoodListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
