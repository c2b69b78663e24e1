/*
 * Wraps TeamListPresenterModule.providerMainContractView as a Factory, so the component can pass
 * the view to the presenter factory on demand. get throws a NullPointerException when the module
 * holds a null view. The static proxy returns the module's value without that check.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamListPresenterModule_ProviderMainContractViewFactory
    implements Factory<TeamListContract.View> {
  private final TeamListPresenterModule module;

  public TeamListPresenterModule_ProviderMainContractViewFactory(
      TeamListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TeamListContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamListContract.View> create(
      TeamListPresenterModule module) {
    return new TeamListPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link TeamListPresenterModule#providerMainContractView()}. */
  public static TeamListContract.View proxyProviderMainContractView(
      TeamListPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
