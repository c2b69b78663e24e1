/*
 * Dagger module that supplies the view passed to its constructor wherever a CrowdContract.View is
 * needed, such as the presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import dagger.Module;
import dagger.Provides;

@Module
public class CrowdPresenterModule {

    private CrowdContract.View view;

    public CrowdPresenterModule(CrowdContract.View view) {
        this.view = view;
    }

    @Provides
    CrowdContract.View providerMainContractView() {
        return view;
    }
}
