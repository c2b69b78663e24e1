/*
 * Supplies PersonalContract.View to Dagger from a PersonalPresenterModule. Each get call asks the
 * module again and does not cache the result.
 */
package com.melsalix.qudaoge.composition.main.personal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalPresenterModule_ProviderMainContractViewFactory
    implements Factory<PersonalContract.View> {
  private final PersonalPresenterModule module;

  public PersonalPresenterModule_ProviderMainContractViewFactory(
      PersonalPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalContract.View get() {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message rather than injecting null.
    return Preconditions.checkNotNull(
        module.providerMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalContract.View> create(
      PersonalPresenterModule module) {
    return new PersonalPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link PersonalPresenterModule#providerMainContractView()}. */
  public static PersonalContract.View proxyProviderMainContractView(
      PersonalPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
