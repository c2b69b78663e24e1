/*
 * Wires PhoneActivity's dependencies. The Builder collects a PhonePresenterModule and an
 * AppComponent. initialize then chains providers so that the DataManager from the AppComponent and
 * the view from the module feed the PhonePresenter factory, and the members injector assigns that
 * factory's output to the activity. Both builder inputs must be set before build; inject may then
 * be called on each PhoneActivity.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhoneFragmentComponent implements PhoneFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<PhoneContract.View> providerMainContractViewProvider;

  private Provider<PhonePresenter> phonePresenterProvider;

  private MembersInjector<PhoneActivity> phoneActivityMembersInjector;

  private DaggerPhoneFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the presenter factory needs the DataManager and
   * view providers, and the activity injector needs the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Read once, when initialize creates this provider, so later builder changes do not
          // reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Each get asks the AppComponent again; a null DataManager fails here with
            // NullPointerException instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        PhonePresenterModule_ProviderMainContractViewFactory.create(builder.phonePresenterModule);

    // No caching wrapper is applied, so every inject call receives a newly built PhonePresenter.
    this.phonePresenterProvider =
        PhonePresenter_Factory.create(
            MembersInjectors.<PhonePresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.phoneActivityMembersInjector =
        PhoneActivity_MembersInjector.create(phonePresenterProvider);
  }

  @Override
  public void inject(PhoneActivity activity) {
    phoneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PhonePresenterModule phonePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters already reject null, so these checks only catch a setter that was never called.
     */
    public PhoneFragmentComponent build() {
      if (phonePresenterModule == null) {
        throw new IllegalStateException(
            PhonePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhoneFragmentComponent(this);
    }

    public Builder phonePresenterModule(PhonePresenterModule phonePresenterModule) {
      this.phonePresenterModule = Preconditions.checkNotNull(phonePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
