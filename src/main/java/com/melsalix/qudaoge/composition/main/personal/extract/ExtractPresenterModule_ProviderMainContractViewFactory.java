/*
 * Adapts ExtractPresenterModule's provider method into a Factory that the component can chain to
 * other providers.
 */
package com.melsalix.qudaoge.composition.main.personal.extract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtractPresenterModule_ProviderMainContractViewFactory
    implements Factory<ExtractContract.View> {
  private final ExtractPresenterModule module;

  public ExtractPresenterModule_ProviderMainContractViewFactory(ExtractPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExtractContract.View get() {
    // Every get calls the module again, and a null view becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExtractContract.View> create(ExtractPresenterModule module) {
    return new ExtractPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link ExtractPresenterModule#providerMainContractView()}. */
  public static ExtractContract.View proxyProviderMainContractView(ExtractPresenterModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.providerMainContractView();
  }
}
