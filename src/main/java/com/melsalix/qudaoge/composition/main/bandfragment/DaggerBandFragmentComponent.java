/*
 * Assembles the provider chain that injects BandFragment. The Builder collects the
 * BandPresenterModule and AppComponent, and build() stops unless both are set. initialize links,
 * each on the previous ones, a DataManager provider backed by AppComponent, the module's view
 * factory, the BandPresenter factory and the fragment's members injector. inject runs that
 * injector, which creates a new BandPresenter on each call.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBandFragmentComponent implements BandFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<BandContract.View> providerMainContractViewProvider;

  private Provider<BandPresenter> bandPresenterProvider;

  private MembersInjector<BandFragment> bandFragmentMembersInjector;

  private DaggerBandFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The AppComponent is captured once when initialize runs, so later changes to the
          // builder do not affect this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Throws NullPointerException if AppComponent hands back a null DataManager.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        BandPresenterModule_ProviderMainContractViewFactory.create(builder.bandPresenterModule);

    // A no-op members injector is passed because BandPresenter has no injected fields, only an
    // injected constructor.
    this.bandPresenterProvider =
        BandPresenter_Factory.create(
            MembersInjectors.<BandPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.bandFragmentMembersInjector = BandFragment_MembersInjector.create(bandPresenterProvider);
  }

  @Override
  public void inject(BandFragment fragment) {
    bandFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BandPresenterModule bandPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public BandFragmentComponent build() {
      // Both checks run when build() is called, so a missing module or AppComponent fails here
      // rather than at the first injection.
      if (bandPresenterModule == null) {
        throw new IllegalStateException(BandPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBandFragmentComponent(this);
    }

    public Builder bandPresenterModule(BandPresenterModule bandPresenterModule) {
      this.bandPresenterModule = Preconditions.checkNotNull(bandPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
