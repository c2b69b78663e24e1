/*
 * Provides RegistContract.View by delegating to the RegistPresenterModule it was made with. create
 * wraps the constructor, and the proxy calls the module directly.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistPresenterModule_ProviderMainContractViewFactory
        implements Factory<RegistContract.View> {
    private final RegistPresenterModule module;

    public RegistPresenterModule_ProviderMainContractViewFactory(
            RegistPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RegistContract.View get() {
        // Rejects a null from the module with a NullPointerException carrying the message below,
        // instead of returning it.
        return Preconditions.checkNotNull(
                module.providerMainContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegistContract.View> create(RegistPresenterModule module) {
        return new RegistPresenterModule_ProviderMainContractViewFactory(module);
    }

    /** Proxies {@link RegistPresenterModule#providerMainContractView()}. */
    public static RegistContract.View proxyProviderMainContractView(
            RegistPresenterModule instance) {
        // There is no null check here, unlike in get().
        return instance.providerMainContractView();
    }
}
