/*
 * Sets the activity's presenter field from a provider. injectMembers refuses a null activity and
 * asks the provider for a presenter on each call. injectPresenter does the same for a given
 * provider, without the null check.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhifubaoActivity_MembersInjector implements MembersInjector<ZhifubaoActivity> {
  private final Provider<ZhifubaoPresenter> presenterProvider;

  public ZhifubaoActivity_MembersInjector(Provider<ZhifubaoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZhifubaoActivity> create(
      Provider<ZhifubaoPresenter> presenterProvider) {
    return new ZhifubaoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZhifubaoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider; with the component's presenter factory, that
    // is a newly built presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ZhifubaoActivity instance, Provider<ZhifubaoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
