/*
 * Fills the mPresenter field of a ClassListFragment from a presenter provider. The instance method
 * checks for a null fragment before writing. The static injectMPresenter writes directly, so a
 * null fragment there fails with a plain NullPointerException on the assignment.
 */
package com.melsalix.qudaoge.composition.main.classifcationlistfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassListFragment_MembersInjector implements MembersInjector<ClassListFragment> {
    private final Provider<ClassListPresenter> mPresenterProvider;

    public ClassListFragment_MembersInjector(Provider<ClassListPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ClassListFragment> create(Provider<ClassListPresenter> mPresenterProvider) {
        return new ClassListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ClassListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call fetches from the provider, so injecting the same fragment twice replaces its
        // presenter with whatever the provider yields next.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            ClassListFragment instance, Provider<ClassListPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
