/*
 * Holds the contract view passed to its constructor and provides it to the component, which gives
 * it to the presenter.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPasswordPresenterModule {
    private ForgetPasswordContract.View view;

    public ForgetPasswordPresenterModule(ForgetPasswordContract.View view) {
        this.view = view;
    }

    @Provides
    ForgetPasswordContract.View providerMainContractView() {
        return view;
    }
}
