/*
 * Hands out the module's view as SpreadContract.View and checks on every get that it is not null;
 * the static proxy calls the module method directly, without that check.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpreadPresenterModule_ProviderMainContractViewFactory implements Factory<SpreadContract.View> {
  private final SpreadPresenterModule module;

  public SpreadPresenterModule_ProviderMainContractViewFactory(SpreadPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpreadContract.View get() {
    // A module built with a null view makes every get throw NullPointerException with this
    // message, for example when the presenter is built.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpreadContract.View> create(SpreadPresenterModule module) {
    return new SpreadPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link SpreadPresenterModule#providerMainContractView()}. */
  public static SpreadContract.View proxyProviderMainContractView(SpreadPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
