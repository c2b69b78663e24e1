/*
 * Assigns a PhonePresenter to PhoneActivity's presenter field from the supplied provider.
 * DaggerPhoneFragmentComponent builds this injector around the presenter factory and calls
 * injectMembers from its inject method.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneActivity_MembersInjector implements MembersInjector<PhoneActivity> {
  private final Provider<PhonePresenter> presenterProvider;

  public PhoneActivity_MembersInjector(Provider<PhonePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneActivity> create(Provider<PhonePresenter> presenterProvider) {
    return new PhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so with PhonePresenter_Factory every injection gets a new
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PhoneActivity instance, Provider<PhonePresenter> presenterProvider) {
    // Same assignment as injectMembers, without the null check on instance.
    instance.presenter = presenterProvider.get();
  }
}
