/*
 * Builds the object graph that gives a BindingPhoneActivity its presenter. The Builder collects a
 * BindingPhonePresenterModule and an AppComponent, and build() refuses to go on if either is
 * missing. The private constructor then wires every provider once in initialize(). The presenter
 * provider draws a DataManager from the AppComponent and the contract view from the module.
 * inject() passes that provider to the activity's members injector, so the Builder setters must
 * run before build(), and build() before inject().
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindingPhoneFragmentComponent implements BindingPhoneFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<BindingPhoneContract.View> providerMainContractViewProvider;

  private Provider<BindingPhonePresenter> bindingPhonePresenterProvider;

  private MembersInjector<BindingPhoneActivity> bindingPhoneActivityMembersInjector;

  private DaggerBindingPhoneFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The AppComponent is read from the Builder when initialize() runs, so changing the
          // Builder afterwards does not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // If the AppComponent hands back a null DataManager, it fails here with a
            // NullPointerException instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        BindingPhonePresenterModule_ProviderMainContractViewFactory.create(
            builder.bindingPhonePresenterModule);

    // Both providers passed in are assigned above. Reordering these assignments would pass null
    // fields into the presenter factory.
    this.bindingPhonePresenterProvider =
        BindingPhonePresenter_Factory.create(
            MembersInjectors.<BindingPhonePresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.bindingPhoneActivityMembersInjector =
        BindingPhoneActivity_MembersInjector.create(bindingPhonePresenterProvider);
  }

  @Override
  public void inject(BindingPhoneActivity fragment) {
    bindingPhoneActivityMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BindingPhonePresenterModule bindingPhonePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindingPhoneFragmentComponent build() {
      // Both inputs are required and are checked in this order, so with neither set the module
      // error is the one reported.
      if (bindingPhonePresenterModule == null) {
        throw new IllegalStateException(
            BindingPhonePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindingPhoneFragmentComponent(this);
    }

    public Builder bindingPhonePresenterModule(
        BindingPhonePresenterModule bindingPhonePresenterModule) {
      // A null argument is rejected at set time, so the null checks in build() only catch a setter
      // that was never called.
      this.bindingPhonePresenterModule = Preconditions.checkNotNull(bindingPhonePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
