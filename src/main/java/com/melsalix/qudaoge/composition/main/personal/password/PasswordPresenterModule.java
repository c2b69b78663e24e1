/*
 * Dagger module that holds the password view given at construction and supplies it wherever
 * PasswordContract.View is injected.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordPresenterModule {
    private PasswordContract.View view;

    public PasswordPresenterModule(PasswordContract.View view) {
        this.view = view;
    }

    @Provides
    PasswordContract.View providerMainContractView() {
        return view;
    }
}
