/*
 * Supplies the NewGoodsListContract.View given at construction to the dependency graph, so the
 * presenter's constructor can receive the fragment as its view.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import dagger.Module;
import dagger.Provides;

@Module
public class NewGoodsListPresenterModule {
    private NewGoodsListContract.View view;

    public NewGoodsListPresenterModule(NewGoodsListContract.View view) {

        this.view = view;
    }

    @Provides
    NewGoodsListContract.View providerMainContractView() {
        return view;
    }
}
