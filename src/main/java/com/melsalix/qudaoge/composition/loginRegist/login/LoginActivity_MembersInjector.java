/*
 * Assigns LoginActivity.presenter from the held provider. injectMembers and the static
 * injectPresenter do the same write, but only the first checks the activity for null.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field. Each call takes whatever the provider returns, here a new
 * LoginPresenter.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    /**
     * Kept for the injector's lifetime and asked anew on every injection.
     */
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        // Assertions are off unless enabled, so a null provider can pass this line and only throw
        // later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            LoginActivity instance, Provider<LoginPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
