/*
 * Supplies the contract view given at construction, returning the same instance each time; the
 * component passes it on to the presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.extract;

import dagger.Module;
import dagger.Provides;

@Module
public class ExtractPresenterModule {

    private ExtractContract.View view;

    public ExtractPresenterModule(ExtractContract.View skipRedriectAccountContractView) {
        this.view = skipRedriectAccountContractView;
    }

    @Provides
    ExtractContract.View providerMainContractView() {
        return view;
    }

}
