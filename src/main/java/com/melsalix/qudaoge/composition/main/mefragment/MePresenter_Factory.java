/*
 * Builds MePresenter instances for injection. Each get call takes a DataManager and a view from
 * their providers and constructs a new presenter with them. It then runs the members injector over
 * the presenter before returning it. create is a static shortcut to the constructor.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter>
{
    private final MembersInjector<MePresenter> mePresenterMembersInjector;
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<MeContract.View> viewProvider;

    public MePresenter_Factory(
            MembersInjector<MePresenter> mePresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<MeContract.View> viewProvider)
    {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, inside get.
        assert mePresenterMembersInjector != null;
        this.mePresenterMembersInjector = mePresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public MePresenter get()
    {
        // Construction happens before member injection, so any fields set by the members injector
        // are still unset while the constructor runs.
        return MembersInjectors.injectMembers(
                mePresenterMembersInjector,
                new MePresenter(
                        mDataManagerProvider.get(),
                        viewProvider.get()));
    }

    public static Factory<MePresenter> create(
            MembersInjector<MePresenter> mePresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<MeContract.View> viewProvider)
    {
        return new MePresenter_Factory(
                mePresenterMembersInjector, mDataManagerProvider, viewProvider);
    }
}
