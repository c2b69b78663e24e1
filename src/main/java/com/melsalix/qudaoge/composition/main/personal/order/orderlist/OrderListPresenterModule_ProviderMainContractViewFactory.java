/*
 * Supplies OrderListContract.View to Dagger by calling the module's providerMainContractView on
 * each get.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link Module}-annotated {@code @Provides} methods with a return type of
 * {@link OrderListContract.View}.
 */
public final class OrderListPresenterModule_ProviderMainContractViewFactory implements Factory<OrderListContract.View> {
  private final OrderListPresenterModule module;

  public OrderListPresenterModule_ProviderMainContractViewFactory(
      OrderListPresenterModule module) {
    // The assert runs only when JVM assertions are enabled; otherwise a null module fails later,
    // on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {
    // Throws NullPointerException with this message if the module holds a null view, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providerMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListContract.View> create(OrderListPresenterModule module) {
    return new OrderListPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link OrderListPresenterModule#providerMainContractView()}. */
  public static OrderListContract.View proxyProviderMainContractView(
      OrderListPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
