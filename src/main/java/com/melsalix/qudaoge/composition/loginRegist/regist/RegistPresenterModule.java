/*
 * Keeps the RegistContract.View passed in and provides it, so every request for that view gets
 * this one object.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

import dagger.Provides;

@dagger.Module
public class RegistPresenterModule {
    private RegistContract.View view;

    public RegistPresenterModule(RegistContract.View view) {
        this.view = view;
    }

    @Provides
    RegistContract.View providerMainContractView() {
        return view;
    }
}
