/*
 * Wires SpreadActivity's presenter from two inputs: an AppComponent that supplies the DataManager,
 * and a SpreadPresenterModule that supplies the view. The Builder collects both and build checks
 * that they are set. initialize chains the providers: the data-manager and view providers feed the
 * presenter factory, which feeds the members injector that inject uses.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpreadFragmentComponent implements SpreadFragmentComponent {
  /**
   * Asks the app component for the DataManager on each get, and throws NullPointerException with
   * the given message if that method returns null.
   */
  private Provider<DataManager> getDataManagerProvider;

  private Provider<SpreadContract.View> providerMainContractViewProvider;

  private Provider<SpreadPresenter> spreadPresenterProvider;

  private MembersInjector<SpreadActivity> spreadActivityMembersInjector;

  private DaggerSpreadFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Reads the builder's app component once, when the provider is created, so later get
          // calls do not touch the builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        SpreadPresenterModule_ProviderMainContractViewFactory.create(builder.spreadPresenterModule);

    // Not scoped: every get builds a new SpreadPresenter, so each inject call hands the activity a
    // fresh presenter.
    this.spreadPresenterProvider =
        SpreadPresenter_Factory.create(
            MembersInjectors.<SpreadPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.spreadActivityMembersInjector =
        SpreadActivity_MembersInjector.create(spreadPresenterProvider);
  }

  @Override
  public void inject(SpreadActivity activity) {
    spreadActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SpreadPresenterModule spreadPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build; a missing module or app component throws
     * IllegalStateException naming the class that is missing.
     */
    public SpreadFragmentComponent build() {
      if (spreadPresenterModule == null) {
        throw new IllegalStateException(SpreadPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpreadFragmentComponent(this);
    }

    public Builder spreadPresenterModule(SpreadPresenterModule spreadPresenterModule) {
      // Rejects null here through checkNotNull, so build's null checks only catch a setter that
      // was never called.
      this.spreadPresenterModule = Preconditions.checkNotNull(spreadPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
