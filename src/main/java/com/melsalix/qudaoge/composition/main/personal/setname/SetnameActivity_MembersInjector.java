/*
 * Puts a SetnamePresenter from its provider into SetnameActivity.presenter. injectMembers rejects
 * a null activity with NullPointerException. The static injectPresenter does the same assignment
 * without that check. Each call asks the provider again.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetnameActivity_MembersInjector
    implements MembersInjector<SetnameActivity> {
  private final Provider<SetnamePresenter> presenterProvider;

  public SetnameActivity_MembersInjector(Provider<SetnamePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetnameActivity> create(Provider<SetnamePresenter> presenterProvider) {
    return new SetnameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetnameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In DaggerSetnameFragmentComponent this provider builds a new presenter on every get().
    instance.presenter = presenterProvider.get();
  }

  /**
   * A null instance here fails with a plain NullPointerException at the assignment.
   */
  public static void injectPresenter(SetnameActivity instance, Provider<SetnamePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
