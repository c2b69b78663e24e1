/*
 * Dagger module that keeps the MeContract.View passed at construction and returns that same
 * instance whenever a view is requested.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import dagger.Provides;

@dagger.Module
public class MePresenterModule {
    private MeContract.View view;

    public MePresenterModule(MeContract.View view) {
        this.view = view;
    }

    @Provides
    MeContract.View providerMainContractView() {
        return view;
    }
}
