/*
 * Holds the view given at construction and supplies it to the component whenever the presenter
 * needs its view.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

import dagger.Module;
import dagger.Provides;

@Module
public class ZhifubaoPresenterModule {

    private ZhifubaoContract.View view;

    public ZhifubaoPresenterModule(ZhifubaoContract.View view) {
        this.view = view;
    }

    @Provides
    ZhifubaoContract.View providerMainContractView() {
        return view;
    }
}
