/*
 * Keeps the ClassificationContract.View passed to the constructor and provides it, so all requests
 * for that view share one object.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import dagger.Provides;

@dagger.Module
public class ClassificationPresenterModule {
    private ClassificationContract.View view;

    public ClassificationPresenterModule(ClassificationContract.View view) {
        this.view = view;
    }

    @Provides
    ClassificationContract.View providerMainContractView() {
        return view;
    }
}
