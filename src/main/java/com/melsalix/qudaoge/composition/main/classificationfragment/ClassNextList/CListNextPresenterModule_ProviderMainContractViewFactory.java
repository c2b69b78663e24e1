/*
 * Dagger factory that gets the CListNextContract.View from a CListNextPresenterModule, asking the
 * module again on each get().
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CListNextPresenterModule_ProviderMainContractViewFactory implements Factory<CListNextContract.View> {
  private final CListNextPresenterModule module;

  public CListNextPresenterModule_ProviderMainContractViewFactory(CListNextPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module becomes a NullPointerException with the message below instead of being
   * injected.
   */
  @Override
  public CListNextContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CListNextContract.View> create(CListNextPresenterModule module) {
    return new CListNextPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link CListNextPresenterModule#providerMainContractView()}. */
  public static CListNextContract.View proxyProviderMainContractView(CListNextPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
