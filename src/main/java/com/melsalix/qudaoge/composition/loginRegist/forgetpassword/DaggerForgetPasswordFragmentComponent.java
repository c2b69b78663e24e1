/*
 * Assembles the injector that gives ForgetPasswordActivity its ForgetPasswordPresenter. The
 * Builder must receive both a ForgetPasswordPresenterModule and an AppComponent before build().
 * build() throws IllegalStateException for whichever is missing first. initialize() then links
 * three providers in a chain: DataManager from the AppComponent, the contract view from the
 * module, and the presenter built from both. The activity's members injector wraps that chain and
 * is what inject() calls.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswordFragmentComponent implements ForgetPasswordFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<ForgetPasswordContract.View> providerMainContractViewProvider;

  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private DaggerForgetPasswordFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The AppComponent is captured once at initialize() time, and the anonymous factory asks
          // it for a DataManager on every get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // A null from getDataManager() surfaces as a NullPointerException carrying this
            // message, not as a null presenter argument.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        ForgetPasswordPresenterModule_ProviderMainContractViewFactory.create(
            builder.forgetPasswordPresenterModule);

    // This must follow the two assignments above, because it reads their current values.
    this.forgetPasswordPresenterProvider =
        ForgetPasswordPresenter_Factory.create(
            MembersInjectors.<ForgetPasswordPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);
  }

  @Override
  public void inject(ForgetPasswordActivity fragment) {
    forgetPasswordActivityMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ForgetPasswordPresenterModule forgetPasswordPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public ForgetPasswordFragmentComponent build() {
      // The module is checked before the AppComponent, so with both missing only the module's
      // canonical name appears in the exception.
      if (forgetPasswordPresenterModule == null) {
        throw new IllegalStateException(
            ForgetPasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordFragmentComponent(this);
    }

    public Builder forgetPasswordPresenterModule(
        ForgetPasswordPresenterModule forgetPasswordPresenterModule) {
      // checkNotNull makes a null module fail immediately, keeping the Builder from ever holding
      // an explicit null.
      this.forgetPasswordPresenterModule =
          Preconditions.checkNotNull(forgetPasswordPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
