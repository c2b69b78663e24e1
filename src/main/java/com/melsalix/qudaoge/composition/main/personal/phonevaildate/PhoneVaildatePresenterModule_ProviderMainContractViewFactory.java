/*
 * Provider for the contract view that delegates to
 * PhoneVaildatePresenterModule.providerMainContractView.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneVaildatePresenterModule_ProviderMainContractViewFactory
    implements Factory<PhoneVaildateContract.View> {
  private final PhoneVaildatePresenterModule module;

  public PhoneVaildatePresenterModule_ProviderMainContractViewFactory(
      PhoneVaildatePresenterModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module surfaces later, in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PhoneVaildateContract.View get() {
    // A module built with a null view makes get() throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneVaildateContract.View> create(PhoneVaildatePresenterModule module) {
    return new PhoneVaildatePresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link PhoneVaildatePresenterModule#providerMainContractView()}. */
  public static PhoneVaildateContract.View proxyProviderMainContractView(
      PhoneVaildatePresenterModule instance) {
    // Calls the module directly and, unlike get(), does not check for null.
    return instance.providerMainContractView();
  }
}
