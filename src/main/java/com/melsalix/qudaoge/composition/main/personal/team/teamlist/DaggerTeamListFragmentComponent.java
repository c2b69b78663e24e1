/*
 * Injects TeamListFragment's presenter using an AppComponent and a TeamListPresenterModule.
 * initialize chains providers: the DataManager comes from the app component and the view comes
 * from the module. Both feed the presenter factory, and the members injector uses that factory to
 * set the fragment's mPresenter field. Both dependencies must be given to the Builder before
 * build, which throws otherwise.
 */
package com.melsalix.qudaoge.composition.main.personal.team.teamlist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeamListFragmentComponent implements TeamListFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<TeamListContract.View> providerMainContractViewProvider;

  /**
   * Unscoped, so every get builds a new presenter and each inject call gives the fragment a fresh
   * one.
   */
  private Provider<TeamListPresenter> teamListPresenterProvider;

  private MembersInjector<TeamListFragment> teamListFragmentMembersInjector;

  private DaggerTeamListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks the app component for the DataManager on each get and rejects a null result with a
    // NullPointerException.
    this.getDataManagerProvider = new Factory<DataManager>() {
      // Captured when initialize runs, so later changes to the builder do not reach this
      // component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataManager get() {
        return Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.providerMainContractViewProvider = TeamListPresenterModule_ProviderMainContractViewFactory.create(builder.teamListPresenterModule);

    // The no-op members injector means the presenter gets nothing beyond its two constructor
    // arguments.
    this.teamListPresenterProvider = TeamListPresenter_Factory.create(
        MembersInjectors.<TeamListPresenter>noOp(),
        getDataManagerProvider,
        providerMainContractViewProvider);

    this.teamListFragmentMembersInjector =
        TeamListFragment_MembersInjector.create(teamListPresenterProvider);
  }

  /**
   * Sets fragment.mPresenter; the fragment must call this before it uses the presenter.
   */
  @Override
  public void inject(TeamListFragment fragment) {
    teamListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TeamListPresenterModule teamListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks both parts here so that a missing dependency fails with a clear message instead of
     * later inside a provider.
     */
    public TeamListFragmentComponent build() {
      if (teamListPresenterModule == null) {
        throw new IllegalStateException(
            TeamListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeamListFragmentComponent(this);
    }

    public Builder teamListPresenterModule(TeamListPresenterModule teamListPresenterModule) {
      // A null module is rejected at once rather than at build.
      this.teamListPresenterModule = Preconditions.checkNotNull(teamListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
