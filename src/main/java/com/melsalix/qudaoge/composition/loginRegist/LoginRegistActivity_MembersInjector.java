/*
 * Dagger-generated injector that sets LoginRegistActivity.presenter from a provider, calling get()
 * once for each injection.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRegistActivity_MembersInjector
    implements MembersInjector<LoginRegistActivity> {
  private final Provider<LoginRegistPresenter> presenterProvider;

  @SuppressWarnings("all")
  public LoginRegistActivity_MembersInjector(Provider<LoginRegistPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginRegistActivity> create(
      Provider<LoginRegistPresenter> presenterProvider) {
    return new LoginRegistActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginRegistActivity instance) {
    // Null targets are rejected here, while the static injectPresenter below skips this check and
    // assumes a non-null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoginRegistActivity instance, Provider<LoginRegistPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
