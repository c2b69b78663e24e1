/*
 * Builds the object graph that supplies InvatationFragment with its presenter. The Builder
 * collects an InvatationPresenterModule and an AppComponent, and build() refuses to continue if
 * either is missing. initialize() then chains the providers: the DataManager comes from the
 * AppComponent and the view comes from the module. Both feed InvatationPresenter_Factory, whose
 * provider the members injector uses. Nothing here caches a provider, so each inject() call
 * creates a new presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvatationFragmentComponent implements InvatationFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<InvatationContract.View> providerMainContractViewProvider;

  private Provider<InvatationPresenter> invatationPresenterProvider;

  private MembersInjector<InvatationFragment> invatationFragmentMembersInjector;

  private DaggerInvatationFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again for its DataManager and throws instead of passing on
    // a null.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The AppComponent is read from the builder once, when this factory is created, so later
          // get() calls no longer depend on the builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        InvatationPresenterModule_ProviderMainContractViewFactory.create(
            builder.invatationPresenterModule);

    // With the no-op members injector the presenter gets nothing after construction; the
    // constructor receives both of its dependencies.
    this.invatationPresenterProvider =
        InvatationPresenter_Factory.create(
            MembersInjectors.<InvatationPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.invatationFragmentMembersInjector =
        InvatationFragment_MembersInjector.create(invatationPresenterProvider);
  }

  /**
   * Sets the fragment's mPresenter by drawing a presenter from invatationPresenterProvider.
   */
  @Override
  public void inject(InvatationFragment fragment) {
    invatationFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InvatationPresenterModule invatationPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when neither setter was called the error
     * names the module.
     */
    public InvatationFragmentComponent build() {
      if (invatationPresenterModule == null) {
        throw new IllegalStateException(
            InvatationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvatationFragmentComponent(this);
    }

    public Builder invatationPresenterModule(InvatationPresenterModule invatationPresenterModule) {
      // A null module is rejected here, at the setter, rather than later in build().
      this.invatationPresenterModule = Preconditions.checkNotNull(invatationPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected at once, like the module setter above.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
