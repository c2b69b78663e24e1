/*
 * Wraps SplashPresenterModule.providerMainContractView as a provider for the component and rejects
 * a null view.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashPresenterModule_ProviderMainContractViewFactory
        implements Factory<SplashContract.View> {
    private final SplashPresenterModule module;

    public SplashPresenterModule_ProviderMainContractViewFactory(
            SplashPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SplashContract.View get() {
        // A module built with a null view fails here with NullPointerException on the first get,
        // which happens when the presenter is created.
        return Preconditions.checkNotNull(
                module.providerMainContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashContract.View> create(SplashPresenterModule module) {
        return new SplashPresenterModule_ProviderMainContractViewFactory(module);
    }

    /** Proxies {@link SplashPresenterModule#providerMainContractView()}. */
    public static SplashContract.View proxyProviderMainContractView(
            SplashPresenterModule instance) {
        return instance.providerMainContractView();
    }
}
