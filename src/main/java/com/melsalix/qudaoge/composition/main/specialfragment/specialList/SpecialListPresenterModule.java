/*
 * Holds the fragment's view passed in at construction and offers it to the component as the
 * special list view dependency.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialListPresenterModule {
    private SpecialListContract.View view;

    public SpecialListPresenterModule(SpecialListContract.View view) {
        this.view = view;
    }

    @Provides
    SpecialListContract.View providerMainContractView(){
        return view;
    }
}
