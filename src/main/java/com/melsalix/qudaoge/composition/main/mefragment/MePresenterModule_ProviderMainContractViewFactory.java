/*
 * Supplies the MeContract.View held by a MePresenterModule. get asks the module on each call and
 * throws a NullPointerException with the given message if the module returns null.
 * proxyProviderMainContractView calls the module directly with no null check.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MePresenterModule_ProviderMainContractViewFactory
        implements Factory<MeContract.View> {
    private final MePresenterModule module;

    public MePresenterModule_ProviderMainContractViewFactory(MePresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MeContract.View get() {
        return Preconditions.checkNotNull(
                module.providerMainContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MeContract.View> create(MePresenterModule module) {
        return new MePresenterModule_ProviderMainContractViewFactory(module);
    }

    public static MeContract.View proxyProviderMainContractView(MePresenterModule instance) {
        return instance.providerMainContractView();
    }
}
