/*
 * Provides CrowdContract.View by calling the module's provider method on each get and checking the
 * result for null.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrowdPresenterModule_ProviderMainContractViewFactory implements Factory<CrowdContract.View> {
    private final CrowdPresenterModule module;

    public CrowdPresenterModule_ProviderMainContractViewFactory(CrowdPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CrowdContract.View get() {
        // A null view from the module throws here with this message instead of reaching the
        // presenter.
        return Preconditions.checkNotNull(module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CrowdContract.View> create(CrowdPresenterModule module) {
        return new CrowdPresenterModule_ProviderMainContractViewFactory(module);
    }

    /**
     * Proxies {@link CrowdPresenterModule#providerMainContractView()}.
     */
    public static CrowdContract.View proxyProviderMainContractView(CrowdPresenterModule instance) {
        // Calls the module directly, without the null check done in get.
        return instance.providerMainContractView();
    }
}
