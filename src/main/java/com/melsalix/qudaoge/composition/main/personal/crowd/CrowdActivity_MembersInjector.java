/*
 * Puts a CrowdPresenter from the supplied provider into CrowdActivity's presenter field. Each call
 * asks the provider again, so the provider decides whether instances are shared.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrowdActivity_MembersInjector implements MembersInjector<CrowdActivity> {
    private final Provider<CrowdPresenter> presenterProvider;

    public CrowdActivity_MembersInjector(Provider<CrowdPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CrowdActivity> create(Provider<CrowdPresenter> presenterProvider) {
        return new CrowdActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CrowdActivity instance) {
        // A null activity fails at once with a message naming the cause.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Does the same assignment without the null check, for callers that hold only the provider.
     */
    public static void injectPresenter(CrowdActivity instance, Provider<CrowdPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
