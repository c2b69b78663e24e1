/*
 * Adapts BandPresenterModule's view method to a Dagger Factory. get() calls the module on each
 * request and throws NullPointerException with the given message if it returns null.
 * proxyProviderMainContractView returns the module's result unchecked.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BandPresenterModule_ProviderMainContractViewFactory
    implements Factory<BandContract.View> {
  private final BandPresenterModule module;

  public BandPresenterModule_ProviderMainContractViewFactory(BandPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BandContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that DaggerBandFragmentComponent uses when it wires the graph.
   */
  public static Factory<BandContract.View> create(BandPresenterModule module) {
    return new BandPresenterModule_ProviderMainContractViewFactory(module);
  }

  public static BandContract.View proxyProviderMainContractView(BandPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
