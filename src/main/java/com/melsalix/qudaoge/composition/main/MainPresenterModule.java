/*
 * Feeds the MainContract.View from its constructor into the graph, returning that same object on
 * every provision.
 */
package com.melsalix.qudaoge.composition.main;

import dagger.Provides;

@dagger.Module
public class MainPresenterModule {
    private MainContract.View view;

    public MainPresenterModule(MainContract.View view) {
        this.view = view;
    }

    @Provides
    MainContract.View providerMainContractView() {
        return view;
    }
}
