/*
 * Gets MainContract.View for the graph from the held MainPresenterModule on every get(). The
 * static create builds one, and the proxy reads the module without checks.
 */
package com.melsalix.qudaoge.composition.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPresenterModule_ProviderMainContractViewFactory
        implements Factory<MainContract.View> {
    private final MainPresenterModule module;

    public MainPresenterModule_ProviderMainContractViewFactory(
            MainPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MainContract.View get() {
        // Turns a null view into a NullPointerException with the message below rather than
        // returning null.
        return Preconditions.checkNotNull(
                module.providerMainContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainContract.View> create(MainPresenterModule module) {
        return new MainPresenterModule_ProviderMainContractViewFactory(module);
    }

    /** Proxies {@link MainPresenterModule#providerMainContractView()}. */
    public static MainContract.View proxyProviderMainContractView(
            MainPresenterModule instance) {
        // Returns whatever the module holds, null included.
        return instance.providerMainContractView();
    }
}
