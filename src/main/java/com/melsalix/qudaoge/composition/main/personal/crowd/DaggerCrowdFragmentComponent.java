/*
 * Wires a CrowdPresenter into a CrowdActivity. The Builder collects a CrowdPresenterModule and the
 * app-wide AppComponent, and build() checks that both are present. initialize then chains
 * providers: the DataManager comes from AppComponent, the contract view from the module, the
 * presenter from both, and the members injector hands that presenter to the activity. After build,
 * inject is the only entry point.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCrowdFragmentComponent implements CrowdFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<CrowdContract.View> providerMainContractViewProvider;

  private Provider<CrowdPresenter> crowdPresenterProvider;

  private MembersInjector<CrowdActivity> crowdActivityMembersInjector;

  private DaggerCrowdFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it is built from. The DataManager factory copies
   * builder.appComponent into its own field, so changing the builder after build() has no effect
   * on this component.
   */
  private void initialize(final Builder builder) {
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Runs on every get. If AppComponent returns a null DataManager, this throws
            // NullPointerException with this message, so the null never reaches the presenter.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        CrowdPresenterModule_ProviderMainContractViewFactory.create(builder.crowdPresenterModule);

    this.crowdPresenterProvider =
        CrowdPresenter_Factory.create(
            MembersInjectors.<CrowdPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.crowdActivityMembersInjector =
        CrowdActivity_MembersInjector.create(crowdPresenterProvider);
  }

  @Override
  public void inject(CrowdActivity fragment) {
    crowdActivityMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CrowdPresenterModule crowdPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public CrowdFragmentComponent build() {
      // Both dependencies are required. A missing one fails here with IllegalStateException naming
      // its class, before any provider is made.
      if (crowdPresenterModule == null) {
        throw new IllegalStateException(
            CrowdPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCrowdFragmentComponent(this);
    }

    public Builder crowdPresenterModule(CrowdPresenterModule crowdPresenterModule) {
      // Null is rejected at once, so build() finds a missing module only when this setter was
      // never called.
      this.crowdPresenterModule = Preconditions.checkNotNull(crowdPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
