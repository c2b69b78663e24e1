/*
 * Supplies the OrderContract.View held by OrderPresenterModule. get calls the module's provider
 * method each time and throws NullPointerException with a message if it returns null. The static
 * proxy calls the same method without a null check.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPresenterModule_ProviderMainContractViewFactory implements Factory<OrderContract.View> {
  private final OrderPresenterModule module;

  public OrderPresenterModule_ProviderMainContractViewFactory(OrderPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderContract.View> create(OrderPresenterModule module) {
    return new OrderPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link OrderPresenterModule#providerMainContractView()}. */
  public static OrderContract.View proxyProviderMainContractView(
      OrderPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
