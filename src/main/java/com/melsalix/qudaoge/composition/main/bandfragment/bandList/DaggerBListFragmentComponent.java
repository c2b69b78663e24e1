/*
 * Wires the fragment's dependency graph. Builder requires both AppComponent and
 * BListPresenterModule. initialize then chains providers, from the data manager and the view to
 * the presenter factory to the fragment's members injector, and inject runs that injector. The
 * presenter provider is not cached, so each injection builds a new presenter.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBListFragmentComponent implements BListFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;
  private Provider<BListContract.View> providerMainContractViewProvider;
  private Provider<BListPresenter> bListPresenterProvider;
  private MembersInjector<BListFragment> bListFragmentMembersInjector;
  /**
   * Private, so instances come only from Builder.build after its checks.
   */
  private DaggerBListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Keeps the AppComponent; each get asks it for the DataManager and rejects null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        BListPresenterModule_ProviderMainContractViewFactory.create(builder.bListPresenterModule);

    // Uses a no-op members injector because the presenter has no injected fields.
    this.bListPresenterProvider =
        BListPresenter_Factory.create(
            MembersInjectors.<BListPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.bListFragmentMembersInjector =
        BListFragment_MembersInjector.create(bListPresenterProvider);
  }

  @Override
  public void inject(BListFragment meFragment) {
    bListFragmentMembersInjector.injectMembers(meFragment);
  }

  public static final class Builder {
    private BListPresenterModule bListPresenterModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever dependency was never set; for example,
     * skipping appComponent fails with "com.melsalix.common.AppComponent must be set".
     */
    public BListFragmentComponent build() {
      if (bListPresenterModule == null) {
        throw new IllegalStateException(
            BListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBListFragmentComponent(this);
    }

    public Builder bListPresenterModule(BListPresenterModule bListPresenterModule) {
      // Both setters reject null at once, so build's checks only catch a setter that was never
      // called.
      this.bListPresenterModule = Preconditions.checkNotNull(bListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
