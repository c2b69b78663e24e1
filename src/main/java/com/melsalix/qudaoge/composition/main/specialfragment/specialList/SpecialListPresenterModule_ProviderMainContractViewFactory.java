/*
 * Adapts the module's view method to a Factory. Each get call asks the module for the view and
 * throws a NullPointerException with the given message if the result is null.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialListPresenterModule_ProviderMainContractViewFactory implements Factory<SpecialListContract.View> {
  private final SpecialListPresenterModule module;

  public SpecialListPresenterModule_ProviderMainContractViewFactory(
      SpecialListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialListContract.View get() {
    // The module returns whatever view it was built with, so a module built with null fails here
    // instead of inside the presenter.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialListContract.View> create(SpecialListPresenterModule module) {
    return new SpecialListPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link SpecialListPresenterModule#providerMainContractView()}. */
  public static SpecialListContract.View proxyProviderMainContractView(
      SpecialListPresenterModule instance) {
    // This static route calls the module with no null check, unlike get.
    return instance.providerMainContractView();
  }
}
