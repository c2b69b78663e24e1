/*
 * Writes a MainPresenter into MainActivity.presenter. injectMembers guards against a null
 * activity, while injectPresenter takes its provider as an argument and has no such guard.
 */
package com.melsalix.qudaoge.composition.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field. Each call takes whatever the provider returns, here a new
 * MainPresenter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
        // This is checked only when assertions are enabled; otherwise null is stored and the
        // failure comes at injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
        return new MainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A second injection overwrites the field with a fresh get() result.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            MainActivity instance, Provider<MainPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
