/*
 * Fills OrderFragment's presenter field from a provider. injectMembers rejects a null target,
 * while the static injectMPresenter sets the same field without that check. Each injection calls
 * get once, so with the presenter factory in use a new presenter is built every time.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderFragment instance, Provider<OrderPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
