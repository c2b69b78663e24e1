/*
 * Supplies HomeContract.View for injection. Each get() delegates to
 * HomePresenterModule.providerMainContractView() and turns a null result into a
 * NullPointerException with a fixed message. proxyProviderMainContractView calls the same module
 * method directly, without the null check.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterModule_ProviderMainContractViewFactory
    implements Factory<HomeContract.View> {
  private final HomePresenterModule module;

  public HomePresenterModule_ProviderMainContractViewFactory(HomePresenterModule module) {
    // The assert runs only when assertions are enabled, so otherwise a null module first fails
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomePresenterModule module) {
    return new HomePresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link HomePresenterModule#providerMainContractView()}. */
  public static HomeContract.View proxyProviderMainContractView(HomePresenterModule instance) {
    return instance.providerMainContractView();
  }
}
