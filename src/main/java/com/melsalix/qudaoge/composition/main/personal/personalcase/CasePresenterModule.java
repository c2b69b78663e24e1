/*
 * Holds the CaseContract.View given at construction and provides it to the component, so
 * CasePresenter receives the activity that built this module as its view.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

import dagger.Module;
import dagger.Provides;

@Module
public class CasePresenterModule {
    private CaseContract.View view;

    public CasePresenterModule(CaseContract.View view){
        this.view = view;
    }

    @Provides
    CaseContract.View providerMainContractView(){
        return view;
    }
}
