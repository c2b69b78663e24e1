/*
 * Supplies the LoginRegistContract.View held by a LoginRegistPresenterModule as a Dagger Factory,
 * so other factories can ask for the view through get() instead of calling the module themselves.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginRegistPresenterModule_ProviderMainContractViewFactory implements Factory<LoginRegistContract.View> {
  private final LoginRegistPresenterModule module;

  public LoginRegistPresenterModule_ProviderMainContractViewFactory(LoginRegistPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginRegistContract.View get() {  
    // A null view is rejected at lookup time with a NullPointerException carrying this message, so
    // a presenter never receives null from here.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRegistContract.View> create(LoginRegistPresenterModule module) {  
    return new LoginRegistPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link LoginRegistPresenterModule#providerMainContractView()}. */
  public static LoginRegistContract.View proxyProviderMainContractView(LoginRegistPresenterModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.providerMainContractView();
  }
}
