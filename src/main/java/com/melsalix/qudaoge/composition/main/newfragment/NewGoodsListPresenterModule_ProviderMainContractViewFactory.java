/*
 * Adapts the view provider of NewGoodsListPresenterModule to the Factory interface: get calls the
 * module each time and fails with NullPointerException if the module returns null. create builds
 * the factory, and proxyProviderMainContractView calls the module directly, without the null
 * check.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewGoodsListPresenterModule_ProviderMainContractViewFactory
    implements Factory<NewGoodsListContract.View> {
  private final NewGoodsListPresenterModule module;

  public NewGoodsListPresenterModule_ProviderMainContractViewFactory(
      NewGoodsListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewGoodsListContract.View get() {
    // The module returns its stored view, so this throws when the module was built with a null
    // view.
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewGoodsListContract.View> create(NewGoodsListPresenterModule module) {
    return new NewGoodsListPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link NewGoodsListPresenterModule#providerMainContractView()}. */
  public static NewGoodsListContract.View proxyProviderMainContractView(
      NewGoodsListPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
