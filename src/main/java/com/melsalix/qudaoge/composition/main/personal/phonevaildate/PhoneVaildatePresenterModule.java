/*
 * Supplies the contract view passed to its constructor; the activity passes itself, so the
 * presenter calls back into that activity.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneVaildatePresenterModule {
    private PhoneVaildateContract.View view;

    public PhoneVaildatePresenterModule(PhoneVaildateContract.View view) {
        this.view = view;
    }

    @Provides
    PhoneVaildateContract.View providerMainContractView() {
        return view;
    }
}
