/*
 * Wires the home fragment's dependencies. The builder collects a HomePresenterModule and an
 * AppComponent. initialize then chains providers for the DataManager, the view and the presenter,
 * and inject passes a presenter into MainHomeFragment through its members injector. build succeeds
 * only after both dependencies have been set.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private Provider<HomeContract.View> providerMainContractViewProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<DataManager> getDataManagerProvider;

  private MembersInjector<MainHomeFragment> mainHomeFragmentMembersInjector;

  private DaggerHomeFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the DataManager from the AppComponent on every get() call and throws
    // NullPointerException if the component returns null.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view binding comes from the module instance passed to the builder.
    this.providerMainContractViewProvider =
        HomePresenterModule_ProviderMainContractViewFactory.create(
            builder.homePresenterModule);

    // Created after the DataManager and view providers because this factory captures both. noOp
    // means the presenter gets only its constructor arguments and no field injection.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.mainHomeFragmentMembersInjector =
        MainHomeFragment_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public void inject(MainHomeFragment fragment) {
    // No caching wrapper is placed around homePresenterProvider here, so each inject call asks the
    // presenter factory for a presenter.
    mainHomeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomePresenterModule homePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory: a missing one throws IllegalStateException naming its
     * class. Null arguments are rejected earlier by the setters below.
     */
    public HomeFragmentComponent build() {
      if (homePresenterModule == null) {
        throw new IllegalStateException(
            HomePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    public Builder homePresenterModule(HomePresenterModule homePresenterModule) {
      this.homePresenterModule = Preconditions.checkNotNull(homePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
