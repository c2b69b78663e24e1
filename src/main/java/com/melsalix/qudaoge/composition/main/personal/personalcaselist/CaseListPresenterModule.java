/*
 * Supplies the CaseListContract.View given to its constructor, so the component can pass the
 * screen into the CaseListPresenter constructor.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import dagger.Module;
import dagger.Provides;

/**
 * 想要获取MainContractView的引用
 */
@Module
public class CaseListPresenterModule {
    private CaseListContract.View view;

    public CaseListPresenterModule(CaseListContract.View view) {
        this.view = view;
    }

    @Provides
    CaseListContract.View providerMainContractView() {
        return view;
    }
}
