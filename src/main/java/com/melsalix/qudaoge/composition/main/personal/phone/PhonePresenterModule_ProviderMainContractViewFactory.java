/*
 * Adapts PhonePresenterModule's view method into a Factory, so DaggerPhoneFragmentComponent can
 * feed the view to PhonePresenter_Factory. create wraps a module, and each get calls the module
 * method again.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhonePresenterModule_ProviderMainContractViewFactory
    implements Factory<PhoneContract.View> {
  private final PhonePresenterModule module;

  public PhonePresenterModule_ProviderMainContractViewFactory(PhonePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PhoneContract.View get() {
    // A null view from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneContract.View> create(PhonePresenterModule module) {
    return new PhonePresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link PhonePresenterModule#providerMainContractView()}. */
  public static PhoneContract.View proxyProviderMainContractView(PhonePresenterModule instance) {
    // Calls the module directly, skipping the null check that get applies.
    return instance.providerMainContractView();
  }
}
