/*
 * Builds the object graph that gives a SpecialOneListFragment its presenter. The Builder collects
 * the view module and the app-wide component, and build() only continues when both are set.
 * initialize then wires the providers in dependency order: the data manager from the app
 * component, the view from the module, a presenter factory fed by both, and a members injector
 * that writes the presenter into the fragment. Each inject call asks the factory again, so each
 * injected fragment gets a new presenter.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpecialOneListFragmentComponent implements SpecialOneListFragmentComponent {
  private Provider<SpecialOneListContract.View> providerMainContractViewProvider;

  private Provider<DataManager> getDataManagerProvider;

  private Provider<SpecialOneListPresenter> specialOneListPresenterProvider;

  private MembersInjector<SpecialOneListFragment> specialOneListFragmentMembersInjector;

  private DaggerSpecialOneListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the data manager and view providers must exist before the presenter
   * factory captures them, and that factory must exist before the members injector is made.
   */
  private void initialize(final Builder builder) {

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The app component is copied from the builder once, so later changes to the builder do
          // not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // If the app component returns a null data manager, this fails with a
            // NullPointerException before the presenter constructor runs.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        SpecialOneListPresenterModule_ProviderMainContractViewFactory.create(
            builder.specialOneListPresenterModule);

    this.specialOneListPresenterProvider =
        SpecialOneListPresenter_Factory.create(
            MembersInjectors.<SpecialOneListPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.specialOneListFragmentMembersInjector =
        SpecialOneListFragment_MembersInjector.create(specialOneListPresenterProvider);
  }

  @Override
  public void inject(SpecialOneListFragment fragment) {
    specialOneListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SpecialOneListPresenterModule specialOneListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input raises IllegalStateException naming the absent type, before any provider is
     * created.
     */
    public SpecialOneListFragmentComponent build() {
      if (specialOneListPresenterModule == null) {
        throw new IllegalStateException(
            SpecialOneListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialOneListFragmentComponent(this);
    }

    public Builder specialOneListPresenterModule(
        SpecialOneListPresenterModule specialOneListPresenterModule) {
      this.specialOneListPresenterModule =
          Preconditions.checkNotNull(specialOneListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
