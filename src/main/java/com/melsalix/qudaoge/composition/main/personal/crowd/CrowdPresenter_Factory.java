/*
 * Builds a new CrowdPresenter on each get. It takes a DataManager and a view from their providers,
 * calls the constructor and then runs member injection on the new object.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CrowdPresenter_Factory implements Factory<CrowdPresenter> {
    private final MembersInjector<CrowdPresenter> crowdPresenterMembersInjector;
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<CrowdContract.View> viewProvider;

    public CrowdPresenter_Factory(MembersInjector<CrowdPresenter> crowdPresenterMembersInjector, Provider<DataManager> mDataManagerProvider, Provider<CrowdContract.View> viewProvider) {
        // Each dependency is checked with assert, which fails only when assertions are enabled at
        // run time.
        assert crowdPresenterMembersInjector != null;
        this.crowdPresenterMembersInjector = crowdPresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public CrowdPresenter get() {
        // Member injection runs after the constructor returns. The constructor can therefore use
        // only its two arguments, not fields or methods that injection sets.
        return MembersInjectors.injectMembers(crowdPresenterMembersInjector, new CrowdPresenter(mDataManagerProvider.get(), viewProvider.get()));
    }

    public static Factory<CrowdPresenter> create(MembersInjector<CrowdPresenter> crowdPresenterMembersInjector, Provider<DataManager> mDataManagerProvider, Provider<CrowdContract.View> viewProvider) {
        return new CrowdPresenter_Factory(crowdPresenterMembersInjector, mDataManagerProvider, viewProvider);
    }

}
