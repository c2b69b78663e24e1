/*
 * Dagger module that supplies the View passed to its constructor wherever PersonalContract.View is
 * needed, such as in PersonalPresenter's constructor.
 */
package com.melsalix.qudaoge.composition.main.personal;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalPresenterModule {

    private PersonalContract.View view;

    public PersonalPresenterModule(PersonalContract.View view) {
        this.view = view;
    }

    @Provides PersonalContract.View providerMainContractView() {
        return this.view;
    }
}
