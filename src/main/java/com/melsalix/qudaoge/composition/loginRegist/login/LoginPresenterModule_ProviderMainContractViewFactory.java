/*
 * Supplies LoginContract.View by asking the held LoginPresenterModule on each get(), so every call
 * returns the module's single view object.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPresenterModule_ProviderMainContractViewFactory
        implements Factory<LoginContract.View> {
    private final LoginPresenterModule module;

    public LoginPresenterModule_ProviderMainContractViewFactory(
            LoginPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LoginContract.View get() {
        // A null view from the module becomes a NullPointerException with this message here, at
        // lookup time.
        return Preconditions.checkNotNull(
                module.providerMainContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginContract.View> create(LoginPresenterModule module) {
        return new LoginPresenterModule_ProviderMainContractViewFactory(module);
    }

    /** Proxies {@link LoginPresenterModule#providerMainContractView()}. */
    public static LoginContract.View proxyProviderMainContractView(
            LoginPresenterModule instance) {
        // This skips the null check that get() makes, so a null view comes back as null.
        return instance.providerMainContractView();
    }
}
