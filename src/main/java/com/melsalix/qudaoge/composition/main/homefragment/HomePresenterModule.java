/*
 * Dagger module that supplies, wherever HomeContract.View is injected, the view instance given to
 * its constructor.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import dagger.Provides;

@dagger.Module
public class HomePresenterModule {
    private HomeContract.View view;

    public HomePresenterModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    HomeContract.View providerMainContractView() {
        return view;
    }
}
