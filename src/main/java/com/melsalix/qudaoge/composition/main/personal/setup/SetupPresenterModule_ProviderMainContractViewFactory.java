/*
 * Adapts SetupPresenterModule to a Provider: each get call asks the module for its view and
 * rejects null with a NullPointerException carrying the message below.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupPresenterModule_ProviderMainContractViewFactory
    implements Factory<SetupContract.View> {
  private final SetupPresenterModule module;

  public SetupPresenterModule_ProviderMainContractViewFactory(SetupPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The module returns the same stored view on every call, so every presenter from one component
   * shares one view.
   */
  @Override
  public SetupContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetupContract.View> create(SetupPresenterModule module) {
    return new SetupPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link SetupPresenterModule#providerMainContractView()}. */
  public static SetupContract.View proxyProviderMainContractView(SetupPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
