/*
 * A Dagger Factory that obtains the SearchContract.View from a SearchPresenterModule instance and
 * rejects a null result.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterModule_ProviderMainContractViewFactory
        implements Factory<SearchContract.View> {
    private final SearchPresenterModule module;

    public SearchPresenterModule_ProviderMainContractViewFactory(SearchPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchContract.View get() {
        // Each get() asks the module again. A null view throws a NullPointerException with the
        // message below instead of reaching the presenter.
        return Preconditions.checkNotNull(
                module.providerMainContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchContract.View> create(SearchPresenterModule module) {
        return new SearchPresenterModule_ProviderMainContractViewFactory(module);
    }

    /**
     * Calls the provider method directly, without the null check that get() performs.
     */
    public static SearchContract.View proxyProviderMainContractView(SearchPresenterModule instance) {
        return instance.providerMainContractView();
    }
}
