/*
 * Wires MeFragment's dependencies. Builder collects an AppComponent and a MePresenterModule, and
 * build() insists that both are set. initialize then chains the providers: the DataManager comes
 * from the AppComponent, the view comes from the module, and both feed MePresenter_Factory. inject
 * hands the fragment to MeFragment_MembersInjector, which sets its presenter. None of the
 * providers here is wrapped for caching.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeFragmentComponent implements MeFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<MeContract.View> providerMainContractViewProvider;

  private Provider<MePresenter> mePresenterProvider;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private DaggerMeFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The AppComponent is captured once; each get() asks it again for the DataManager and
          // throws if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        MePresenterModule_ProviderMainContractViewFactory.create(builder.mePresenterModule);

    this.mePresenterProvider =
        MePresenter_Factory.create(
            MembersInjectors.<MePresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.meFragmentMembersInjector = MeFragment_MembersInjector.create(mePresenterProvider);
  }

  @Override
  public void inject(MeFragment fragment) {
    meFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MePresenterModule mePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public MeFragmentComponent build() {
      // Both inputs are required, so a missing one fails here rather than at the first get().
      if (mePresenterModule == null) {
        throw new IllegalStateException(
            MePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeFragmentComponent(this);
    }

    public Builder mePresenterModule(MePresenterModule mePresenterModule) {
      // Passing null throws at once, so build() can only see null when a setter was never called.
      this.mePresenterModule = Preconditions.checkNotNull(mePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
