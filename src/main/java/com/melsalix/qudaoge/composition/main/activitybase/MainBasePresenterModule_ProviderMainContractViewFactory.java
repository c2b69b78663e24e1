/*
 * Adapts MainBasePresenterModule's view method to a Dagger Factory. get() calls the module on
 * every request and throws if it returns null. proxyProviderMainContractView calls the same method
 * without that check.
 */
package com.melsalix.qudaoge.composition.main.activitybase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainBasePresenterModule_ProviderMainContractViewFactory
    implements Factory<MainBaseContract.View> {
  private final MainBasePresenterModule module;

  public MainBasePresenterModule_ProviderMainContractViewFactory(MainBasePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainBaseContract.View get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // hands back null, for example a module built with a null view.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainBaseContract.View>  create(MainBasePresenterModule module) {
    return new MainBasePresenterModule_ProviderMainContractViewFactory(module);
  }

  public static MainBaseContract.View proxyProviderMainContractView(MainBasePresenterModule instance) {
    return instance.providerMainContractView();
  }
}
