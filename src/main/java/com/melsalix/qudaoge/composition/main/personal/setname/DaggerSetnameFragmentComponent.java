/*
 * Assembles the nickname screen's object graph. DataManager comes from AppComponent and the view
 * comes from SetnamePresenterModule. SetnamePresenter_Factory combines those two providers, and
 * SetnameActivity_MembersInjector puts the resulting presenter into the activity. None of the
 * providers caches a result, so each inject call builds a new SetnamePresenter. The Builder needs
 * both the module and the AppComponent; build() throws IllegalStateException naming whichever one
 * is missing.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSetnameFragmentComponent implements SetnameFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<SetnameContract.View> providerMainContractViewProvider;

  private Provider<SetnamePresenter> setnamePresenterProvider;

  private MembersInjector<SetnameActivity> setnameActivityMembersInjector;

  private DaggerSetnameFragmentComponent(Builder builder) {
    // This assert is checked only when assertions are enabled; Builder.build() has already ruled
    // out a null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are created in dependency order, because each later provider takes the earlier
   * ones as arguments.
   */
  private void initialize(final Builder builder) {

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Captured once, so replacing the builder's appComponent later does not affect this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // getDataManager() is called on every get(); a null result throws NullPointerException
            // with this message.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        SetnamePresenterModule_ProviderMainContractViewFactory.create(
            builder.setnamePresenterModule);

    // With the no-op members injector, nothing is set on the presenter beyond its constructor
    // arguments.
    this.setnamePresenterProvider =
        SetnamePresenter_Factory.create(
            MembersInjectors.<SetnamePresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.setnameActivityMembersInjector =
        SetnameActivity_MembersInjector.create(setnamePresenterProvider);
  }

  @Override
  public void inject(SetnameActivity fragment) {
    setnameActivityMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SetnamePresenterModule setnamePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public SetnameFragmentComponent build() {
      // Checked at build time, so a missing module fails here rather than on first use.
      if (setnamePresenterModule == null) {
        throw new IllegalStateException(
            SetnamePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetnameFragmentComponent(this);
    }

    public Builder setnamePresenterModule(SetnamePresenterModule setnamePresenterModule) {
      // A null argument throws NullPointerException here, so build() only sees values that were
      // actually set.
      this.setnamePresenterModule = Preconditions.checkNotNull(setnamePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
