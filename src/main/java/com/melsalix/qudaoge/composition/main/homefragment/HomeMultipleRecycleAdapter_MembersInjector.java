/*
 * Sets the @Inject presenter field of a HomeMultipleRecycleAdapter from a HomePresenter provider,
 * either through an injector instance or through the static single-field helper.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMultipleRecycleAdapter_MembersInjector
    implements MembersInjector<HomeMultipleRecycleAdapter> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeMultipleRecycleAdapter_MembersInjector(
      Provider<HomePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMultipleRecycleAdapter> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeMultipleRecycleAdapter_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMultipleRecycleAdapter instance) {
    // A null instance is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets the same field straight from the given provider without building an injector.
   */
  public static void injectMPresenter(
      HomeMultipleRecycleAdapter instance, Provider<HomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
