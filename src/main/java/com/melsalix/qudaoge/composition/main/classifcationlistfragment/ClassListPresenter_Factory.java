/*
 * Constructs ClassListPresenter objects for the class list component. get() reads one DataManager
 * and one view from the providers given at construction and calls the presenter's two-argument
 * constructor with them. It then passes the result through the members injector before returning
 * it. With the no-op injector the component supplies, that final step returns the presenter as
 * built, and every call creates a new one.
 */
package com.melsalix.qudaoge.composition.main.classifcationlistfragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassListPresenter_Factory implements Factory<ClassListPresenter> {
    private final MembersInjector<ClassListPresenter> classListPresenterMembersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<ClassListContract.View> viewProvider;

    public ClassListPresenter_Factory(
            MembersInjector<ClassListPresenter> classListPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<ClassListContract.View> viewProvider) {
        // These asserts run only with JVM assertions enabled; otherwise a null provider is stored
        // and fails on the first get().
        assert classListPresenterMembersInjector != null;
        this.classListPresenterMembersInjector = classListPresenterMembersInjector;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ClassListPresenter get() {
        return MembersInjectors.injectMembers(
                classListPresenterMembersInjector,
                new ClassListPresenter(mDataManagerProvider.get(), viewProvider.get()));
    }

    public static Factory<ClassListPresenter> create(
            MembersInjector<ClassListPresenter> classListPresenterMembersInjector,
            Provider<DataManager> mDataManagerProvider,
            Provider<ClassListContract.View> viewProvider) {
        return new ClassListPresenter_Factory(
                classListPresenterMembersInjector, mDataManagerProvider, viewProvider);
    }
}
