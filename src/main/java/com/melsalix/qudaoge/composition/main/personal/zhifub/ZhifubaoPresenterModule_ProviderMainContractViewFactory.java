/*
 * Adapts the module's view method to a provider. get calls the module each time and throws a
 * NullPointerException if it returns null. The static proxy calls the module with no such check.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZhifubaoPresenterModule_ProviderMainContractViewFactory
    implements Factory<ZhifubaoContract.View> {
  private final ZhifubaoPresenterModule module;

  public ZhifubaoPresenterModule_ProviderMainContractViewFactory(
      ZhifubaoPresenterModule module) {
    // The assert runs only with assertions enabled; the component's builder already rejects a null
    // module.
    assert module != null;
    this.module = module;
  }

  @Override
  public ZhifubaoContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZhifubaoContract.View> create(ZhifubaoPresenterModule module) {
    return new ZhifubaoPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link ZhifubaoPresenterModule#providerMainContractView()}. */
  public static ZhifubaoContract.View proxyProviderMainContractView(
      ZhifubaoPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
