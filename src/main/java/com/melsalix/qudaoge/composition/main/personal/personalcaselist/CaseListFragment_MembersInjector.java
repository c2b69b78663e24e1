/*
 * Fills CaseListFragment's mPresenter field from a provider. injectMembers rejects a null
 * instance. Each call asks the provider again, and with CaseListPresenter_Factory that means every
 * injection gets a new presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseListFragment_MembersInjector implements MembersInjector<CaseListFragment> {
  private final Provider<CaseListPresenter> mPresenterProvider;

  public CaseListFragment_MembersInjector(Provider<CaseListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CaseListFragment> create(
      Provider<CaseListPresenter> mPresenterProvider) {
    return new CaseListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CaseListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets only mPresenter; unlike injectMembers, it does no null check on the
   * instance.
   */
  public static void injectMPresenter(
      CaseListFragment instance, Provider<CaseListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
