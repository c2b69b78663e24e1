/*
 * Turns ForgetPasswordPresenterModule into a Factory for the contract view. get() calls
 * providerMainContractView() each time and throws a NullPointerException if it returns null. The
 * static proxy calls the same method without that check.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordPresenterModule_ProviderMainContractViewFactory implements Factory<ForgetPasswordContract.View> {
  private final ForgetPasswordPresenterModule module;

  public ForgetPasswordPresenterModule_ProviderMainContractViewFactory(ForgetPasswordPresenterModule module) {  
    // The assert runs only when assertions are enabled. Otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ForgetPasswordContract.View get() {  
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordContract.View> create(ForgetPasswordPresenterModule module) {  
    return new ForgetPasswordPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link ForgetPasswordPresenterModule#providerMainContractView()}. */
  public static ForgetPasswordContract.View proxyProviderMainContractView(ForgetPasswordPresenterModule instance) {  
    return instance.providerMainContractView();
  }
}
