/*
 * Wraps InvatationPresenterModule's provider method as a Factory. Each get() calls
 * providerMainContractView and throws if the result is null, because the binding is not marked
 * nullable. proxyProviderMainContractView calls the same method without the null check.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvatationPresenterModule_ProviderMainContractViewFactory
    implements Factory<InvatationContract.View> {
  private final InvatationPresenterModule module;

  public InvatationPresenterModule_ProviderMainContractViewFactory(
      InvatationPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InvatationContract.View get() {
    // A module built with a null view is accepted at construction but fails here, the first time a
    // presenter is created.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvatationContract.View> create(InvatationPresenterModule module) {
    return new InvatationPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link InvatationPresenterModule#providerMainContractView()}. */
  public static InvatationContract.View proxyProviderMainContractView(
      InvatationPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
