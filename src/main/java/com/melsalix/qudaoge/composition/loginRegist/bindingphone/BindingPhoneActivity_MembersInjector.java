/*
 * Puts a BindingPhonePresenter into a BindingPhoneActivity: the provider held since construction
 * is asked once per injection, and its result goes straight into the activity's presenter field.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field. Each call takes whatever the provider returns, here a new
 * BindingPhonePresenter.
 */
public final class BindingPhoneActivity_MembersInjector implements MembersInjector<BindingPhoneActivity> {
    private final Provider<BindingPhonePresenter> presenterProvider;

    public BindingPhoneActivity_MembersInjector(Provider<BindingPhonePresenter> presenterProvider) {
        // The assert checks only when assertions are enabled; otherwise a null provider is kept
        // and fails at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindingPhoneActivity> create(Provider<BindingPhonePresenter> presenterProvider) {
        return new BindingPhoneActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindingPhoneActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this does not check for a null instance, so a null activity throws a
     * plain NullPointerException on the field write.
     */
    public static void injectPresenter(
            BindingPhoneActivity instance, Provider<BindingPhonePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
