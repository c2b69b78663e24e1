/*
 * Fills OrderListFragment's presenter field from a provider, calling the provider once per
 * injection.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  public OrderListFragment_MembersInjector(Provider<OrderListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderListPresenter> mPresenterProvider) {
    return new OrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // A null fragment fails here with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets the same field but without the null check, so a null instance fails on the assignment
   * instead.
   */
  public static void injectMPresenter(
      OrderListFragment instance, Provider<OrderListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
