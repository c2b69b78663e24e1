/*
 * Dagger module that keeps the view given to its constructor and returns that same object whenever
 * the graph requests a ClassListContract.View.
 */
package com.melsalix.qudaoge.composition.main.classifcationlistfragment;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassListPresenterModule {

    private ClassListContract.View view;

    public ClassListPresenterModule(ClassListContract.View view) {
        this.view = view;
    }

    @Provides
    ClassListContract.View providerMainContractView(){
        return view;
    }
}
