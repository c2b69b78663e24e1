/*
 * Hands the component the view this module was built with, so the presenter talks back to that
 * same screen.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import dagger.Provides;

@dagger.Module
public class SplashPresenterModule {
    private SplashContract.View view;

    public SplashPresenterModule(SplashContract.View view) {
        this.view = view;
    }

    @Provides
    SplashContract.View providerMainContractView() {
        return view;
    }
}
