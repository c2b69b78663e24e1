/*
 * Supplies the view that a SpecialPresenter needs; the fragment passes itself in when it builds
 * the component.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialPresenterModule {
    private SpeicalContract.View view;

    public SpecialPresenterModule(SpeicalContract.View view) {
        this.view = view;
    }

    @Provides
    SpeicalContract.View providerMainContractView() {
        return view;
    }
}
