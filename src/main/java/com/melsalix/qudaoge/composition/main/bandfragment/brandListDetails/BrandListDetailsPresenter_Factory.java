/*
 * Builds BrandListDetailsPresenter instances for Dagger: each get() pulls a DataManager and a view
 * from their providers, passes them to the presenter's constructor, then runs the members injector
 * over the new object. Nothing is cached, so each call yields a separate presenter. The component
 * supplies a no-op injector, so that last step returns the instance unchanged.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrandListDetailsPresenter_Factory implements Factory<BrandListDetailsPresenter> {
    private final MembersInjector<BrandListDetailsPresenter> brandListDetailsPresenterMembersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<BrandListDetailsContract.View> viewProvider;

    public BrandListDetailsPresenter_Factory(
            MembersInjector<BrandListDetailsPresenter> brandListDetailsPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<BrandListDetailsContract.View> viewProvider) {
        // These asserts run only with JVM assertions enabled; otherwise a null argument is stored
        // and fails on the first get().
        assert brandListDetailsPresenterMembersInjector != null;
        this.brandListDetailsPresenterMembersInjector = brandListDetailsPresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public BrandListDetailsPresenter get() {
        // The providers are queried in argument order, data manager first, so a failure in the
        // data manager provider stops the view from being fetched.
        return MembersInjectors.injectMembers(
                brandListDetailsPresenterMembersInjector,
                new BrandListDetailsPresenter(mDataManagerProvider.get(), viewProvider.get()));
    }

    public static Factory<BrandListDetailsPresenter> create(
            MembersInjector<BrandListDetailsPresenter> brandListDetailsPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<BrandListDetailsContract.View> viewProvider) {
        return new BrandListDetailsPresenter_Factory(
                brandListDetailsPresenterMembersInjector, mDataManagerProvider, viewProvider);
    }
}
