/*
 * Supplies the SetnameContract.View given to its constructor, so the presenter reports back to the
 * screen that created this module.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

import dagger.Module;
import dagger.Provides;

@Module
public class SetnamePresenterModule {
    private SetnameContract.View view;

    public SetnamePresenterModule(SetnameContract.View view) {
        this.view = view;
    }

    @Provides
    SetnameContract.View providerMainContractView() {
        return view;
    }
}
