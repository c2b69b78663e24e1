/*
 * Dagger factory for the details view: get calls the module's providerMainContractView and rejects
 * a null result through Preconditions.checkNotNull with the message shown. create binds a new
 * factory to one module, while proxyProviderMainContractView calls the provider method on a given
 * module without that null check.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsPresenterModule_ProviderMainContractViewFactory
    implements Factory<DetailsContract.View> {
  private final DetailsPresenterModule module;

  public DetailsPresenterModule_ProviderMainContractViewFactory(
      DetailsPresenterModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailsContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailsContract.View> create(DetailsPresenterModule module) {
    return new DetailsPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link DetailsPresenterModule#providerMainContractView()}. */
  public static DetailsContract.View proxyProviderMainContractView(
      DetailsPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
