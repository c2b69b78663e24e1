/*
 * Turns the module's view method into a provider: each get returns the view the module holds. If
 * that view is null, get fails with a NullPointerException, so a module built with a null view
 * fails at injection time, not when it is built. The static proxy calls the module directly
 * without that check.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialOneListPresenterModule_ProviderMainContractViewFactory
    implements Factory<SpecialOneListContract.View> {
  private final SpecialOneListPresenterModule module;

  public SpecialOneListPresenterModule_ProviderMainContractViewFactory(
      SpecialOneListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialOneListContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialOneListContract.View> create(SpecialOneListPresenterModule module) {
    return new SpecialOneListPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link SpecialOneListPresenterModule#providerMainContractView()}. */
  public static SpecialOneListContract.View proxyProviderMainContractView(
      SpecialOneListPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
