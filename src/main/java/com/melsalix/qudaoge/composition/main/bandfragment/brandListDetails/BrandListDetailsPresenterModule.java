/*
 * Dagger module that keeps the view given at construction and supplies it wherever
 * BrandListDetailsContract.View is needed, such as the presenter's constructor.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import dagger.Module;
import dagger.Provides;

@Module
public class BrandListDetailsPresenterModule {
    private BrandListDetailsContract.View view;


    public BrandListDetailsPresenterModule(BrandListDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    BrandListDetailsContract.View providerMainContractView() {

        return view;
    }
}
