/*
 * Dagger factory that returns the module's view on each get(). checkNotNull throws with the given
 * message if the module returns null. create() builds the factory, and the static proxy calls the
 * provider method on a given module directly.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CListPresenterModule_ProviderMainContractViewFactory
    implements Factory<CListContract.View> {
  private final CListPresenterModule module;

  public CListPresenterModule_ProviderMainContractViewFactory(CListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CListContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CListContract.View> create(CListPresenterModule module) {
    return new CListPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link CListPresenterModule#providerMainContractView()}. */
  public static CListContract.View proxyProviderMainContractView(CListPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
