/*
 * Sets the fragment's mPresenter from a provider, calling the provider's get on each injection.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandListDetailsFragment_MembersInjector
    implements MembersInjector<BrandListDetailsFragment> {
  private final Provider<BrandListDetailsPresenter> mPresenterProvider;

  public BrandListDetailsFragment_MembersInjector(
      Provider<BrandListDetailsPresenter> mPresenterProvider) {
    // The assert checks only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandListDetailsFragment> create(
      Provider<BrandListDetailsPresenter> mPresenterProvider) {
      return new BrandListDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandListDetailsFragment instance) {
    // A null target throws at once; the static injectMPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BrandListDetailsFragment instance,
      Provider<BrandListDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
