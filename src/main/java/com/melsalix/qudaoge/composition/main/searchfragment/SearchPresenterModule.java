/*
 * A Dagger module that supplies the SearchContract.View given to its constructor to whatever
 * injects that type, including SearchPresenter.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchPresenterModule {

    private SearchContract.View view;

    public SearchPresenterModule(SearchContract.View view) {
        this.view = view;
    }

    @Provides
    SearchContract.View providerMainContractView(){
        return view;
    }
}
