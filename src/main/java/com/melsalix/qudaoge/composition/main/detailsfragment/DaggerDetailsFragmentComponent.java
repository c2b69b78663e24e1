/*
 * Builds the Dagger component that injects a DetailsFragment. Its Builder requires a
 * DetailsPresenterModule and an AppComponent, and build verifies both before constructing the
 * component. The component's initialize links a DataManager provider and the module's view
 * provider into the DetailsPresenter factory. That factory's provider then goes into the
 * fragment's members injector. Each inject call runs that injector on the given fragment.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDetailsFragmentComponent implements DetailsFragmentComponent {
  private Provider<DetailsPresenter> detailsPresenterProvider;

  private MembersInjector<DetailsFragment> detailsFragmentMembersInjector;

  private Provider<DataManager> getDataManagerProvider;

  private Provider<DetailsContract.View> providerMainContractViewProvider;

  private DaggerDetailsFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Holds the AppComponent taken at initialization; on each get it fetches the DataManager and
    // rejects a null result with NullPointerException.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        DetailsPresenterModule_ProviderMainContractViewFactory.create(builder.detailsPresenterModule);

    // Both providers after the no-op injector are read at this point, so the assignments above
    // must stay first; reordering them would pass null providers.
    this.detailsPresenterProvider =
        DetailsPresenter_Factory.create(
            MembersInjectors.<DetailsPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    // Wraps the presenter provider, so a presenter is requested when a fragment is injected, not
    // when the component is built.
    this.detailsFragmentMembersInjector =
        DetailsFragment_MembersInjector.create(detailsPresenterProvider);
  }

  @Override
  public void inject(DetailsFragment detailsFragment) {
    detailsFragmentMembersInjector.injectMembers(detailsFragment);
  }

  public static final class Builder {
    private DetailsPresenterModule detailsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public DetailsFragmentComponent build() {
      // Checked in this order, so when both inputs are missing the module is the one reported.
      if (detailsPresenterModule == null) {
        throw new IllegalStateException(
            DetailsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailsFragmentComponent(this);
    }

    public Builder detailsPresenterModule(DetailsPresenterModule detailsPresenterModule) {
      // Null is refused at once by checkNotNull, which throws NullPointerException, instead of
      // waiting for build.
      this.detailsPresenterModule = Preconditions.checkNotNull(detailsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
