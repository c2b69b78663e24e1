/*
 * Builds a new OrderListPresenter on every get. It pulls a DataManager and a view from their
 * providers, passes them to the @Inject constructor, and then runs the members injector on the
 * result.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<OrderListContract.View> viewProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<OrderListContract.View> viewProvider) {
    assert orderListPresenterMembersInjector != null;
    this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderListPresenter get() {
    // injectMembers applies the members injector to the fresh presenter and returns that same
    // instance, so field injection always happens after construction.
    return MembersInjectors.injectMembers(
        orderListPresenterMembersInjector,
        new OrderListPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that a component uses to wire the three providers; it adds no caching, so
   * any scoping has to wrap the returned factory.
   */
  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<OrderListContract.View> viewProvider) {
    return new OrderListPresenter_Factory(
        orderListPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
