/*
 * Adapts BrandListDetailsPresenterModule to Dagger's Factory interface so the generated component
 * can obtain the screen's BrandListDetailsContract.View. The module is held from construction, and
 * every get() calls its provider method again rather than caching, so it returns whatever view the
 * module holds at that moment.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandListDetailsPresenterModule_ProviderMainContractViewFactory
        implements Factory<BrandListDetailsContract.View> {
    private final BrandListDetailsPresenterModule module;

    public BrandListDetailsPresenterModule_ProviderMainContractViewFactory(BrandListDetailsPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BrandListDetailsContract.View get() {
        // A null view from the module fails here with a NullPointerException carrying this
        // message, at the first get() rather than when the component is built.
        return Preconditions.checkNotNull(module.providerMainContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BrandListDetailsContract.View> create(BrandListDetailsPresenterModule module) {
        return new BrandListDetailsPresenterModule_ProviderMainContractViewFactory(module);
    }

    /** Proxies {@link BrandListDetailsPresenterModule#providerMainContractView()}. */
    public static BrandListDetailsContract.View proxyProviderMainContractView(
            BrandListDetailsPresenterModule instance) {
        return instance.providerMainContractView();
    }
}
