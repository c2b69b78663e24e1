/*
 * Supplies the view passed to its constructor to the dependency graph, so the special goods list
 * presenter can receive it.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialGoodListPresenterModule {
    private SpecialGoodListContract.View view;

    public SpecialGoodListPresenterModule(SpecialGoodListContract.View view) {
        this.view = view;
    }

    @Provides
    SpecialGoodListContract.View providerMainContractView(){
        return view;
    }
}
