/*
 * Wires the special list screen. The builder collects the app-wide component and the module that
 * holds the fragment's view, and initialize chains providers from the data manager and the view,
 * through the presenter factory, to the fragment's members injector. inject then fills the
 * fragment's presenter field. No provider here caches its result, so each inject call builds a new
 * SpecialListPresenter.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpecialListFragmentComponent implements SpecialListFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<SpecialListContract.View> providerMainContractViewProvider;

  private Provider<SpecialListPresenter> specialListPresenterProvider;

  private MembersInjector<SpecialListFragment> specialListFragmentMembersInjector;

  private DaggerSpecialListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones assigned before it, so moving a line above
   * its inputs would pass a null provider along.
   */
  private void initialize(final Builder builder) {
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The app component is captured once when initialize runs. get then asks it for the data
          // manager on every call and throws if that is null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.providerMainContractViewProvider =
        SpecialListPresenterModule_ProviderMainContractViewFactory.create(
            builder.specialListPresenterModule);
    // noOp leaves the presenter exactly as its constructor built it.
    this.specialListPresenterProvider =
        SpecialListPresenter_Factory.create(
            MembersInjectors.<SpecialListPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);
    this.specialListFragmentMembersInjector =
        SpecialListFragment_MembersInjector.create(specialListPresenterProvider);
  }

  @Override
  public void inject(SpecialListFragment fragment) {
    specialListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SpecialListPresenterModule specialListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * build throws IllegalStateException naming the first required part still unset. The module is
     * checked first, so with both missing the message names the module.
     */
    public SpecialListFragmentComponent build() {
      if (specialListPresenterModule == null) {
        throw new IllegalStateException(
            SpecialListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialListFragmentComponent(this);
    }

    public Builder specialListPresenterModule(SpecialListPresenterModule specialListPresenterModule) {
      // A null argument throws here at once rather than later at build.
      this.specialListPresenterModule = Preconditions.checkNotNull(specialListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
