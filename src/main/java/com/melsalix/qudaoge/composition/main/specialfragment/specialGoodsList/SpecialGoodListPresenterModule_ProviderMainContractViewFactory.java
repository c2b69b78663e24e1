/*
 * Adapts the module's view method to a Factory. Each get call asks the module for the view and
 * throws a NullPointerException with the given message if the result is null.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialGoodListPresenterModule_ProviderMainContractViewFactory implements Factory<SpecialGoodListContract.View> {
  private final SpecialGoodListPresenterModule module;

  public SpecialGoodListPresenterModule_ProviderMainContractViewFactory(
      SpecialGoodListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialGoodListContract.View get() {
    // The module returns whatever view it was built with, so a module built with null fails here
    // on the first get.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialGoodListContract.View> create(SpecialGoodListPresenterModule module) {
    return new SpecialGoodListPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link SpecialGoodListPresenterModule#providerMainContractView()}. */
  public static SpecialGoodListContract.View proxyProviderMainContractView(
      SpecialGoodListPresenterModule instance) {
    // This calls the module directly and, unlike get, checks nothing for null.
    return instance.providerMainContractView();
  }
}
