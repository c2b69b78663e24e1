/*
 * Dagger factory for CListNextPresenter. Each get() builds a new presenter from the DataManager
 * and view providers, then runs the members injector on it before returning it. create() is the
 * static entry point that wraps the three providers.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CListNextPresenter_Factory implements Factory<CListNextPresenter> {
    private final MembersInjector<CListNextPresenter> cListNextPresenterMembersInjector;
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<CListNextContract.View> viewProvider;

    public CListNextPresenter_Factory(MembersInjector<CListNextPresenter> cListNextPresenterMembersInjector, Provider<DataManager> mDataManagerProvider, Provider<CListNextContract.View> viewProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, when get() uses it.
        assert cListNextPresenterMembersInjector!=null;
        this.cListNextPresenterMembersInjector = cListNextPresenterMembersInjector;
        assert mDataManagerProvider!=null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert viewProvider!=null;
        this.viewProvider = viewProvider;
    }

    @Override
    public CListNextPresenter get() {

        // No instance is cached here, so two calls give two separate presenters.
        return MembersInjectors.injectMembers(cListNextPresenterMembersInjector,
                new CListNextPresenter(mDataManagerProvider.get(), viewProvider.get()));
    }

    public static Factory<CListNextPresenter> create(MembersInjector<CListNextPresenter> cListNextPresenterMembersInjector, Provider<DataManager> mDataManagerProvider, Provider<CListNextContract.View> viewProvider) {
        return new CListNextPresenter_Factory(cListNextPresenterMembersInjector, mDataManagerProvider, viewProvider);
    }
}
