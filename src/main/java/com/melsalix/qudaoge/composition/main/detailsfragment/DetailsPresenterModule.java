/*
 * Dagger module that keeps the DetailsContract.View passed to its constructor and provides that
 * same instance wherever the view is injected, such as DetailsPresenter's constructor.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailsPresenterModule {

    private DetailsContract.View view;

    public DetailsPresenterModule(DetailsContract.View view) {
        this.view = view;
    }

    @Provides
    DetailsContract.View providerMainContractView() {
        return view;
    }
}
