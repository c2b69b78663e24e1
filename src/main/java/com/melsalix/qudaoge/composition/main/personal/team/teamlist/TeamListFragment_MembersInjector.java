/*
 * Sets TeamListFragment's presenter field from a provider. injectMembers rejects a null fragment
 * with a NullPointerException; otherwise it asks the provider for a presenter, and with
 * TeamListPresenter_Factory that is a new instance on each call.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamListFragment_MembersInjector implements MembersInjector<TeamListFragment> {
  private final Provider<TeamListPresenter> mPresenterProvider;

  public TeamListFragment_MembersInjector(Provider<TeamListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamListFragment> create(
      Provider<TeamListPresenter> mPresenterProvider) {
    return new TeamListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static form that sets the same field, without the null check on the fragment.
   */
  public static void injectMPresenter(
      TeamListFragment instance, Provider<TeamListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
