/*
 * Builds the object graph that supplies a SetupFragment with its SetupPresenter. The Builder
 * collects a SetupPresenterModule and an AppComponent, and initialize wires the providers once.
 * Each inject call then asks those providers for a new presenter, built from the app's DataManager
 * and the module's view.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSetupFragmentComponent implements SetupFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<SetupContract.View> providerMainContractViewProvider;

  private Provider<SetupPresenter> setupPresenterProvider;

  private MembersInjector<SetupFragment> setupFragmentMembersInjector;

  private DaggerSetupFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The DataManager is read from the AppComponent on every get call, not cached, so each
    // presenter gets whatever the app component returns at that moment. A null result fails at
    // once with a NullPointerException carrying the message below.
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

    // Order matters here: the view and data providers must exist before the presenter factory
    // takes them, and the presenter factory must exist before the members injector.
    this.providerMainContractViewProvider = SetupPresenterModule_ProviderMainContractViewFactory.create(builder.setupPresenterModule);

      // The no-op injector means the presenter gets no field injection after it is constructed.
      this.setupPresenterProvider = SetupPresenter_Factory.create(MembersInjectors.<SetupPresenter>noOp(), getDataManagerProvider, providerMainContractViewProvider);

    this.setupFragmentMembersInjector = SetupFragment_MembersInjector.create(setupPresenterProvider);
  }

  @Override
  public void inject(SetupFragment setupFragment) {
    setupFragmentMembersInjector.injectMembers(setupFragment);
  }

  public static final class Builder {
    private SetupPresenterModule setupPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; building without either one throws IllegalStateException
     * naming the missing type.
     */
    public SetupFragmentComponent build() {
      if (setupPresenterModule == null) {
        throw new IllegalStateException(SetupPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetupFragmentComponent(this);
    }

    public Builder setupPresenterModule(SetupPresenterModule setupPresenterModule) {
      this.setupPresenterModule = Preconditions.checkNotNull(setupPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
