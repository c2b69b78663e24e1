/*
 * Supplies the view passed in at construction as the SetupContract.View that SetupPresenter needs.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import dagger.Module;
import dagger.Provides;

@Module
public class SetupPresenterModule {
    private SetupContract.View view;
    public SetupPresenterModule(SetupContract.View view){
        this.view = view;
    }

    @Provides
    SetupContract.View providerMainContractView(){
        return view;
    }
}
