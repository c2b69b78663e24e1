/*
 * Fills the presenter field of a ForgetPasswordActivity from a Provider. The constructor and
 * create give the same injector, and injectPresenter makes the same write without one.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field. Each call takes whatever the provider returns, here a new
 * ForgetPasswordPresenter.
 */
public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
    private final Provider<ForgetPasswordPresenter> presenterProvider;

    public ForgetPasswordActivity_MembersInjector(Provider<ForgetPasswordPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgetPasswordActivity> create(Provider<ForgetPasswordPresenter> presenterProvider) {
        return new ForgetPasswordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPasswordActivity instance) {
        // A null activity is refused up front with a named NullPointerException rather than
        // failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * The value written is whatever this get() returns, and a later call replaces the earlier
     * presenter.
     */
    public static void injectPresenter(
            ForgetPasswordActivity instance, Provider<ForgetPasswordPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
