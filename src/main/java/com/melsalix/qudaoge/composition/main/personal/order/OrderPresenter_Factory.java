/*
 * Builds a new OrderPresenter on every get. It takes the data manager and the view from their
 * providers in constructor order, then passes the instance through a members injector before
 * returning it. The component supplies a no-op injector, so the presenter is returned exactly as
 * constructed.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> orderPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<OrderContract.View> viewProvider;

  public OrderPresenter_Factory(
      MembersInjector<OrderPresenter> orderPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<OrderContract.View> viewProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // surfaces as an exception on the first get.
    assert orderPresenterMembersInjector != null;
    this.orderPresenterMembersInjector = orderPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderPresenter get() {
    // The providers are called fresh here, so each presenter gets whatever data manager and view
    // they return at that moment.
    return MembersInjectors.injectMembers(
        orderPresenterMembersInjector,
        new OrderPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> orderPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<OrderContract.View> viewProvider) {
    return new OrderPresenter_Factory(
        orderPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
