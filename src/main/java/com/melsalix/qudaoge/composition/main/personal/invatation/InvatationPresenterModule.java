/*
 * Supplies the InvatationContract.View passed at construction to the graph, so the presenter
 * receives the screen that created the module.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import dagger.Module;
import dagger.Provides;

@Module
public class InvatationPresenterModule {

    private InvatationContract.View view;

    public InvatationPresenterModule(InvatationContract.View view) {
        this.view = view;
    }

    @Provides
    InvatationContract.View providerMainContractView() {
        return this.view;
    }

}
