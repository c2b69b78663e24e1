/*
 * Builds a SplashPresenter from a DataManager provider and a view provider, then runs the supplied
 * members injector on the new object. Each get makes a new instance, and nothing is cached.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<SplashContract.View> viewProvider;

    public SplashPresenter_Factory(
            MembersInjector<SplashPresenter> splashPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<SplashContract.View> viewProvider) {
        assert splashPresenterMembersInjector != null;
        this.splashPresenterMembersInjector = splashPresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SplashPresenter get() {
        // Both providers are asked before the constructor runs, so a failure in either, such as a
        // null data manager, stops creation. The injector then fills fields, and with the no-op
        // injector the component passes, that step does nothing.
        return MembersInjectors.injectMembers(
                splashPresenterMembersInjector,
                new SplashPresenter(mDataManagerProvider.get(), viewProvider.get()));
    }

    /**
     * The static entry the component uses; it only forwards to the constructor, whose asserts
     * check for null only when assertions are enabled.
     */
    public static Factory<SplashPresenter> create(
            MembersInjector<SplashPresenter> splashPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<SplashContract.View> viewProvider) {
        return new SplashPresenter_Factory(
                splashPresenterMembersInjector, mDataManagerProvider, viewProvider);
    }
}
