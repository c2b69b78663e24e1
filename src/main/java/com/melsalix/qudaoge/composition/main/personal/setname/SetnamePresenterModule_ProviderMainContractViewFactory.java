/*
 * Provides the view held by SetnamePresenterModule. get() asks the module each time and throws
 * NullPointerException with a message if the module holds null, for example when the module was
 * built with a null view. proxyProviderMainContractView returns the module's value with no null
 * check.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetnamePresenterModule_ProviderMainContractViewFactory
    implements Factory<SetnameContract.View> {
  private final SetnamePresenterModule module;

  public SetnamePresenterModule_ProviderMainContractViewFactory(SetnamePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SetnameContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetnameContract.View> create(SetnamePresenterModule module) {
    return new SetnamePresenterModule_ProviderMainContractViewFactory(module);
  }

  public static SetnameContract.View proxyProviderMainContractView(SetnamePresenterModule instance) {
    return instance.providerMainContractView();
  }
}
