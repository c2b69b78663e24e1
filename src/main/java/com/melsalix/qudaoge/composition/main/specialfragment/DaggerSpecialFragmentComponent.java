/*
 * Wires a SpecialFragment's presenter field. The Builder collects an AppComponent and a
 * SpecialPresenterModule, initialize turns them into a chain of providers, and inject runs that
 * chain on a fragment. DataManager comes from the app component and the view from the module; both
 * feed a SpecialPresenter factory, and the members injector assigns its output to the fragment. No
 * provider caches, so each inject call builds a fresh presenter. build throws unless both inputs
 * were set.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSpecialFragmentComponent implements SpecialFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<SpeicalContract.View> providerMainContractViewProvider;

  private Provider<SpecialPresenter> specialPresenterProvider;

  private MembersInjector<SpecialFragment> specialFragmentMembersInjector;

  private DaggerSpecialFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Captures the app component once and wraps its getDataManager, throwing a
    // NullPointerException right away if the component returns null.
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
        SpecialPresenterModule_ProviderMainContractViewFactory.create(builder.specialPresenterModule);

    // With the no-op members injector, the presenter receives only its constructor arguments and
    // nothing is field-injected afterwards.
    this.specialPresenterProvider =
        SpecialPresenter_Factory.create(
            MembersInjectors.<SpecialPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.specialFragmentMembersInjector =
        SpecialFragment_MembersInjector.create(specialPresenterProvider);
  }

  @Override
  public void inject(SpecialFragment fragment) {
    specialFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SpecialPresenterModule specialPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run here rather than at inject time, so a missing setter fails as an
     * IllegalStateException naming the missing type.
     */
    public SpecialFragmentComponent build() {
      if (specialPresenterModule == null) {
        throw new IllegalStateException(
            SpecialPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialFragmentComponent(this);
    }

    public Builder specialPresenterModule(SpecialPresenterModule specialPresenterModule) {
      this.specialPresenterModule = Preconditions.checkNotNull(specialPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
