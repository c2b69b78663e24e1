/*
 * Hands the fragment, passed in as the contract's View, to the object graph so the presenter can
 * be built around it.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialOneListPresenterModule {

    private SpecialOneListContract.View view;

    public SpecialOneListPresenterModule(SpecialOneListContract.View view) {
        this.view = view;
    }

    @Provides
    SpecialOneListContract.View providerMainContractView(){
        return view;
    }

}
