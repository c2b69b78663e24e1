/*
 * A Dagger Factory that builds a new SearchPresenter on every get(). It takes a DataManager and a
 * SearchContract.View from their providers, then runs the members injector on the fresh instance.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<SearchContract.View> viewProvider;

    public SearchPresenter_Factory(
            MembersInjector<SearchPresenter> searchPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<SearchContract.View> viewProvider) {
        // These asserts run only when assertions are enabled for the VM. Otherwise a null provider
        // shows up as a NullPointerException the first time get() calls it.
        assert searchPresenterMembersInjector != null;
        this.searchPresenterMembersInjector = searchPresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SearchPresenter get() {
        // Constructor injection comes first. MembersInjectors.injectMembers then fills any @Inject
        // fields or methods on the new presenter and its superclasses, and returns that same
        // instance.
        return MembersInjectors.injectMembers(
                searchPresenterMembersInjector,
                new SearchPresenter(mDataManagerProvider.get(), viewProvider.get()));
    }

    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> searchPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<SearchContract.View> viewProvider) {
        return new SearchPresenter_Factory(
                searchPresenterMembersInjector, mDataManagerProvider, viewProvider);
    }
}
