/*
 * Writes a PasswordPresenter from the given provider into the activity's presenter field.
 * injectMembers rejects a null activity with NullPointerException, and each call takes a fresh
 * value from the provider.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final Provider<PasswordPresenter> presenterProvider;

  public PasswordActivity_MembersInjector(Provider<PasswordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordActivity> create(
      Provider<PasswordPresenter> presenterProvider) {
    return new PasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the field directly; unlike injectMembers, it does not check the
   * instance for null.
   */
  public static void injectPresenter(
      PasswordActivity instance, Provider<PasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
