/*
 * Fills CaseActivity's presenter field from a Provider<CasePresenter>, taking a fresh value from
 * the provider on each injection.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseActivity_MembersInjector implements MembersInjector<CaseActivity> {
  private final Provider<CasePresenter> presenterProvider;

  public CaseActivity_MembersInjector(Provider<CasePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaseActivity> create(Provider<CasePresenter> presenterProvider) {
    return new CaseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaseActivity instance) {
    // A null activity fails here with a descriptive NullPointerException instead of at the field
    // write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check on instance.
   */
  public static void injectPresenter(
      CaseActivity instance, Provider<CasePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
