/*
 * Supplies the BandContract.View given at construction to the Dagger graph, so BandPresenter
 * receives that same object.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import dagger.Module;
import dagger.Provides;

@Module
public class BandPresenterModule {
    private BandContract.View view;

    public BandPresenterModule(BandContract.View view){
        this.view = view;
    }

    @Provides
    BandContract.View providerMainContractView(){
        return view;
    }
}
