/*
 * Sets SplashFragment's presenter field from a provider, so the presenter is created by that
 * provider at the moment of injection.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
    private final Provider<SplashPresenter> presenterProvider;

    public SplashFragment_MembersInjector(Provider<SplashPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashFragment> create(Provider<SplashPresenter> presenterProvider) {
        return new SplashFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on each call; with SplashPresenter_Factory behind it, that is a new
        // presenter each time, replacing any earlier one.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Does the same assignment without the null check on instance, for callers that hold only a
     * provider.
     */
    public static void injectPresenter(
            SplashFragment instance, Provider<SplashPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
