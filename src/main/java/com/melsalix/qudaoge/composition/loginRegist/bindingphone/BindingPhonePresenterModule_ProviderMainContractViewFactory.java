/*
 * Supplies the BindingPhoneContract.View held by a BindingPhonePresenterModule as a Dagger
 * Factory, so the presenter's factory can ask for the view through get() instead of calling the
 * module itself.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingPhonePresenterModule_ProviderMainContractViewFactory implements Factory<BindingPhoneContract.View> {
  private final BindingPhonePresenterModule module;

  public BindingPhonePresenterModule_ProviderMainContractViewFactory(BindingPhonePresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BindingPhoneContract.View get() {  
    // A null view is rejected at lookup time with a NullPointerException carrying this message, so
    // BindingPhonePresenter never receives null from here.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindingPhoneContract.View> create(BindingPhonePresenterModule module) {  
    return new BindingPhonePresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link BindingPhonePresenterModule#providerMainContractView()}. */
  public static BindingPhoneContract.View proxyProviderMainContractView(BindingPhonePresenterModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.providerMainContractView();
  }
}
