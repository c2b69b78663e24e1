/*
 * Supplies the PasswordContract.View held by a PasswordPresenterModule through the Factory
 * interface; get asks the module on every call and rejects a null result.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordPresenterModule_ProviderMainContractViewFactory
    implements Factory<PasswordContract.View> {
  private final PasswordPresenterModule module;

  public PasswordPresenterModule_ProviderMainContractViewFactory(PasswordPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PasswordContract.View get() {
    // A null from the module fails here with this message, so nothing that gets its view from this
    // factory receives null.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordContract.View> create(PasswordPresenterModule module) {
    return new PasswordPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link PasswordPresenterModule#providerMainContractView()}. */
  public static PasswordContract.View proxyProviderMainContractView(PasswordPresenterModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.providerMainContractView();
  }
}
