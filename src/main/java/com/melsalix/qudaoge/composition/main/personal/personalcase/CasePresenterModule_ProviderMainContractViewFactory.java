/*
 * Supplies the CaseContract.View held by a CasePresenterModule through the Factory interface,
 * reading the module on every get and refusing a null result.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CasePresenterModule_ProviderMainContractViewFactory
        implements Factory<CaseContract.View> {
    private final CasePresenterModule module;

    public CasePresenterModule_ProviderMainContractViewFactory(CasePresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CaseContract.View get() {
        // A null from the module fails here with this message, so CasePresenter never gets a null
        // view through this path.
        return Preconditions.checkNotNull(
                module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CaseContract.View> create(CasePresenterModule module) {
        return new CasePresenterModule_ProviderMainContractViewFactory(module);
    }

    /**
     * Proxies {@link CasePresenterModule#providerMainContractView()}.
     */
    public static CaseContract.View proxyProviderMainContractView(CasePresenterModule instance) {
        // Direct call with no null check, unlike get.
        return instance.providerMainContractView();
    }
}
