/*
 * Dagger factory that wraps BListPresenterModule's provider method, so the component can pass the
 * view on to BListPresenter_Factory.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BListPresenterModule_ProviderMainContractViewFactory
    implements Factory<BListContract.View> {
  private final BListPresenterModule module;

  public BListPresenterModule_ProviderMainContractViewFactory(BListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BListContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BListContract.View> create(BListPresenterModule module) {
    return new BListPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link BListPresenterModule#providerMainContractView()}. */
  public static BListContract.View proxyProviderMainContractView(BListPresenterModule instance) {
    // Calls the module directly, without the null check in get.
    return instance.providerMainContractView();
  }
}
