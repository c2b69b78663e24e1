/*
 * Supplies the MainBaseContract.View given at construction to the Dagger graph, so the presenter
 * receives that same view object.
 */
package com.melsalix.qudaoge.composition.main.activitybase;

import dagger.Module;
import dagger.Provides;

@Module
public class MainBasePresenterModule {
    private MainBaseContract.View view;

    public MainBasePresenterModule(MainBaseContract.View view){
        this.view = view;
    }

    @Provides
    MainBaseContract.View providerMainContractView(){
        return view;
    }
}
