/*
 * Creates a TeamListPresenter on each get from a DataManager and a view taken from their
 * providers, then runs the members injector on it. The component passes a no-op injector, so the
 * result is just the constructed presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamListPresenter_Factory implements Factory<TeamListPresenter> {
  private final MembersInjector<TeamListPresenter> teamListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<TeamListContract.View> viewProvider;

  public TeamListPresenter_Factory(
      MembersInjector<TeamListPresenter> teamListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<TeamListContract.View> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later at get.
    assert teamListPresenterMembersInjector != null;
    this.teamListPresenterMembersInjector = teamListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamListPresenter get() {
    // Both providers are read on every call, so each get returns a new presenter built from fresh
    // lookups of its two arguments.
    return MembersInjectors.injectMembers(
        teamListPresenterMembersInjector,
        new TeamListPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<TeamListPresenter> create(
      MembersInjector<TeamListPresenter> teamListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<TeamListContract.View> viewProvider) {
    return new TeamListPresenter_Factory(
        teamListPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
