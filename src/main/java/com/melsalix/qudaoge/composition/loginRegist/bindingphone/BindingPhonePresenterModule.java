/*
 * Dagger module that supplies the view given at construction to anything that needs a
 * BindingPhoneContract.View; BindingPhoneActivity passes itself in.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

import dagger.Module;
import dagger.Provides;

@Module
public class BindingPhonePresenterModule {

    private BindingPhoneContract.View view;

    public BindingPhonePresenterModule(BindingPhoneContract.View view) {
        this.view = view;
    }

    @Provides
    BindingPhoneContract.View providerMainContractView() {
        return view;
    }


}
