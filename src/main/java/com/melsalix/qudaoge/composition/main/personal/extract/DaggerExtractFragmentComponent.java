/*
 * Wires an ExtractPresenter into ExtractFragment's mPresenter field. The Builder takes an
 * ExtractPresenterModule and an AppComponent, and build() stops if either is missing. initialize
 * links a DataManager provider from AppComponent, a view provider from the module,
 * ExtractPresenter_Factory over both, and ExtractFragment_MembersInjector over that factory. The
 * presenter factory is not wrapped in a caching provider, so each inject call builds a new
 * ExtractPresenter.
 */
package com.melsalix.qudaoge.composition.main.personal.extract;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExtractFragmentComponent implements ExtractFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<ExtractContract.View> providerMainContractViewProvider;

  private Provider<ExtractPresenter> extractPresenterProvider;

  private MembersInjector<ExtractFragment> extractFragmentMembersInjector;

  private DaggerExtractFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The anonymous factory keeps its own copy of the builder's AppComponent, taken when
    // initialize runs.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Every get asks AppComponent again, and a null answer throws NullPointerException
            // with this message.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        ExtractPresenterModule_ProviderMainContractViewFactory.create(builder.extractPresenterModule);

    this.extractPresenterProvider =
        ExtractPresenter_Factory.create(
            MembersInjectors.<ExtractPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.extractFragmentMembersInjector =
        ExtractFragment_MembersInjector.create(extractPresenterProvider);
  }

  @Override
  public void inject(ExtractFragment fragment) {
    // Sets the fragment's mPresenter; passing null throws NullPointerException.
    extractFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ExtractPresenterModule extractPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public ExtractFragmentComponent build() {
      // The module is checked first, so if both are missing the module is the one reported.
      if (extractPresenterModule == null) {
        throw new IllegalStateException(
            ExtractPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExtractFragmentComponent(this);
    }

    public Builder extractPresenterModule(ExtractPresenterModule extractPresenterModule) {
      // Rejects null at once, so the check in build() only catches a module that was never set.
      this.extractPresenterModule = Preconditions.checkNotNull(extractPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
