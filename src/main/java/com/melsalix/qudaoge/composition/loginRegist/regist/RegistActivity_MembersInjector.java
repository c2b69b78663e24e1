/*
 * Fills RegistActivity's presenter field from a provider. injectMembers throws
 * NullPointerException for a null activity, while the static injectPresenter sets the field from
 * the provider it is given, with no null check.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistActivity_MembersInjector implements MembersInjector<RegistActivity> {
  private final Provider<RegistPresenter> presenterProvider;

  public RegistActivity_MembersInjector(Provider<RegistPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistActivity> create(Provider<RegistPresenter> presenterProvider) {  
    return new RegistActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so it is the provider that decides whether the presenter
    // instance is shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RegistActivity instance, Provider<RegistPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
