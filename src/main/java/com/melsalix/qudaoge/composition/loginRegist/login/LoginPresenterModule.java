/*
 * Hands the LoginContract.View given at construction to the graph; every provision returns that
 * same object.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import dagger.Provides;

@dagger.Module
public class LoginPresenterModule {
    private LoginContract.View view;

    public LoginPresenterModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View providerMainContractView() {
        return view;
    }
}
