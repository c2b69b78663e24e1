/*
 * Wires the dependencies of PersonalFragment. The Builder collects an AppComponent and a
 * PersonalPresenterModule. initialize then chains providers so that a DataManager from the
 * AppComponent and the view from the module feed PersonalPresenter_Factory, and the members
 * injector places that factory's output into the fragment. inject runs this chain for the given
 * fragment.
 */
package com.melsalix.qudaoge.composition.main.personal;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonalFragmentComponent implements PersonalFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<PersonalContract.View> providerMainContractViewProvider;

  private Provider<PersonalPresenter> personalPresenterProvider;

  private MembersInjector<PersonalFragment> personalFragmentMembersInjector;

  private DaggerPersonalFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.appComponent once into a field, then asks it for the DataManager on every get
    // and rejects a null answer.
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
        PersonalPresenterModule_ProviderMainContractViewFactory.create(builder.personalPresenterModule);
    // With the no-op members injector, the presenter receives its dependencies only through its
    // constructor arguments.
    this.personalPresenterProvider =
        PersonalPresenter_Factory.create(
            MembersInjectors.<PersonalPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.personalFragmentMembersInjector =
        PersonalFragment_MembersInjector.create(personalPresenterProvider);
  }

  @Override
  public void inject(PersonalFragment fragment) {
    // The fragment must be non-null, because PersonalFragment_MembersInjector throws
    // NullPointerException otherwise.
    personalFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PersonalPresenterModule personalPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public PersonalFragmentComponent build() {
      // Both parts are required: build checks the module before the AppComponent and throws
      // IllegalStateException naming whichever is missing.
      if (personalPresenterModule == null) {
        throw new IllegalStateException(
            PersonalPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalFragmentComponent(this);
    }

    public Builder personalPresenterModule(PersonalPresenterModule personalPresenterModule) {
      // A null argument is rejected here at once, instead of later in build.
      this.personalPresenterModule = Preconditions.checkNotNull(personalPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
