/*
 * Dagger module that provides the CListContract.View passed to its constructor, so CListPresenter
 * can receive its view by injection.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import dagger.Module;
import dagger.Provides;

@Module
public class CListPresenterModule {
    private CListContract.View view;

    public CListPresenterModule(CListContract.View mainView) {
        this.view = mainView;

    }

    @Provides
    CListContract.View providerMainContractView() {
        return view;
    }



}
