/*
 * Sets the presenter field of a PhoneVaildateActivity from a provider, either through
 * injectMembers on an instance held by the component or through the static injectPresenter.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneVaildateActivity_MembersInjector
    implements MembersInjector<PhoneVaildateActivity> {
  private final Provider<PhoneVaildatePresenter> presenterProvider;

  public PhoneVaildateActivity_MembersInjector(
      Provider<PhoneVaildatePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneVaildateActivity> create(
      Provider<PhoneVaildatePresenter> presenterProvider) {
    return new PhoneVaildateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneVaildateActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PhoneVaildateActivity instance, Provider<PhoneVaildatePresenter> presenterProvider) {
    // Unlike injectMembers, this performs no null check on the activity.
    instance.presenter = presenterProvider.get();
  }
}
