/*
 * Dagger module that supplies the view given to its constructor wherever LoginRegistContract.View
 * is required.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginRegistPresenterModule {

    private LoginRegistContract.View view;

    public LoginRegistPresenterModule(LoginRegistContract.View view) {
        this.view = view;
    }

    @Provides
    LoginRegistContract.View providerMainContractView() {
        return view;
    }
}
