/*
 * Builds MainActivity's presenter from two inputs supplied through the Builder: an AppComponent
 * and a MainPresenterModule. initialize chains the providers so that the DataManager comes from
 * the app component and the view comes from the module. Both feed the MainPresenter factory, and
 * inject hands the result to MainActivity's members injector. build must see both inputs set, or
 * it throws IllegalStateException naming the missing one.
 */
package com.melsalix.qudaoge.composition.main;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<MainContract.View> providerMainContractViewProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The app component is captured once here, but each get() asks it for the DataManager
          // again, so nothing is cached at this level.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // If the app component returns a null DataManager, this fails at once with a
            // NullPointerException instead of handing null to the presenter.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        MainPresenterModule_ProviderMainContractViewFactory.create(
            builder.mainPresenterModule);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainPresenterModule mainPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public MainActivityComponent build() {
      // The module is checked first, so when both inputs are missing the error names the module.
      if (mainPresenterModule == null) {
        throw new IllegalStateException(
            MainPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder mainPresenterModule(MainPresenterModule mainPresenterModule) {
      this.mainPresenterModule = Preconditions.checkNotNull(mainPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
