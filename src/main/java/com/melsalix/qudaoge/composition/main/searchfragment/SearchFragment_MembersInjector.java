/*
 * Dagger members injector for SearchFragment: the constructor or create wraps a provider, and
 * injectMembers or injectMPresenter sets the fragment's presenter field from it.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mPresenter field. Each call takes whatever the provider returns, here a new
 * SearchPresenter.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<SearchPresenter> mPresenterProvider;

    public SearchFragment_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
        // The assert runs only when assertions are enabled, so otherwise a null provider fails
        // later on get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchFragment> create(Provider<SearchPresenter> mPresenterProvider) {
        return new SearchFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // A null fragment fails here with a message instead of at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            SearchFragment instance, Provider<SearchPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
