/*
 * Injects DetailsFragment.mPresenter from the held provider. The static injectMPresenter makes the
 * same write with a provider passed in and no null check on the fragment.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mPresenter field. Each call takes whatever the provider returns, here a new
 * DetailsPresenter.
 */
public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
    private final Provider<DetailsPresenter> mPresenterProvider;

    public DetailsFragment_MembersInjector(Provider<DetailsPresenter> mPresenterProvider) {
        // With assertions off, a null provider is stored here and fails at the first injection
        // instead.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DetailsFragment> create(Provider<DetailsPresenter> mPresenterProvider) {
        return new DetailsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so re-injecting replaces the presenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            DetailsFragment instance, Provider<DetailsPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
