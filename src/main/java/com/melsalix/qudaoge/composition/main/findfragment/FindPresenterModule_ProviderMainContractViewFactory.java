/*
 * Supplies the FindContract.View from FindPresenterModule.providerMainContractView, calling the
 * module method again on each get.
 */
package com.melsalix.qudaoge.composition.main.findfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPresenterModule_ProviderMainContractViewFactory
    implements Factory<FindContract.View> {
  private final FindPresenterModule module;

  public FindPresenterModule_ProviderMainContractViewFactory(FindPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FindContract.View get() {
    // A null result fails here with a NullPointerException carrying this message, instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindContract.View> create(FindPresenterModule module) {
    return new FindPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link FindPresenterModule#providerMainContractView()}. */
  public static FindContract.View proxyProviderMainContractView(FindPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
