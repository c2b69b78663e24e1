/*
 * Adapts CaseListPresenterModule's providerMainContractView into a Factory. get() calls the module
 * each time and rejects a null view with a NullPointerException, so a module built with null fails
 * when the presenter is created. The static proxy calls the module method without that check.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaseListPresenterModule_ProviderMainContractViewFactory
    implements Factory<CaseListContract.View> {
  private final CaseListPresenterModule module;

  public CaseListPresenterModule_ProviderMainContractViewFactory(
      CaseListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public CaseListContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CaseListContract.View> create(CaseListPresenterModule module) {
    return new CaseListPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link CaseListPresenterModule#providerMainContractView()}. */
  public static CaseListContract.View proxyProviderMainContractView(
      CaseListPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
