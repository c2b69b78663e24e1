/*
 * Provider that reads the view from a SpecialPresenterModule on each get and throws a
 * NullPointerException if it is null. The component uses it as the presenter's view source.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialPresenterModule_ProviderMainContractViewFactory
    implements Factory<SpeicalContract.View> {
  private final SpecialPresenterModule module;

  public SpecialPresenterModule_ProviderMainContractViewFactory(SpecialPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpeicalContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpeicalContract.View> create(SpecialPresenterModule module) {
    return new SpecialPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link SpecialPresenterModule#providerMainContractView()}. */
  public static SpeicalContract.View proxyProviderMainContractView(SpecialPresenterModule instance) {
    // Unlike get, this returns whatever the module holds, null included.
    return instance.providerMainContractView();
  }
}
