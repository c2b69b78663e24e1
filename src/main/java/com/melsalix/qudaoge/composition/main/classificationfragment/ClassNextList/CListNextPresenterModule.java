/*
 * Dagger module that supplies the CListNextContract.View passed to its constructor wherever that
 * view is injected, such as into CListNextPresenter.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import dagger.Module;
import dagger.Provides;

@Module
public class CListNextPresenterModule {

    private CListNextContract.View view;

    public CListNextPresenterModule(CListNextContract.View view) {
        this.view = view;
    }

    @Provides
    CListNextContract.View providerMainContractView() {
        return this.view;
    }
}
