/*
 * Dagger component that wires a LoginPresenter into LoginActivity. Builder.build insists on an
 * AppComponent and a LoginPresenterModule, and the constructor then builds the provider chain
 * once. The DataManager comes from the AppComponent and the view comes from the module. Both feed
 * the presenter factory, and the activity's members injector uses that factory's provider to fill
 * the @Inject field on each inject call.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginFragmentComponent implements LoginFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<LoginContract.View> providerMainContractViewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the AppComponent getter. If it returns a null DataManager, this fails here with the
    // given message instead of handing null to the presenter.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads the view from the module instance that was handed to the builder.
    this.providerMainContractViewProvider =
        LoginPresenterModule_ProviderMainContractViewFactory.create(builder.loginPresenterModule);

    // The presenter has no members to inject, so a no-op injector is passed. Both providers have
    // to be assigned above this point, because the factory captures them here.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    // The activity injector captures the presenter provider, so this must run after
    // loginPresenterProvider is assigned.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(this.loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity fragment) {
    loginActivityMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LoginPresenterModule loginPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginFragmentComponent build() {
      // Both parts are required. If either is missing, build throws IllegalStateException naming
      // that type, and each setter already rejects null.
      if (loginPresenterModule == null) {
        throw new IllegalStateException(LoginPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginFragmentComponent(this);
    }

    public Builder loginPresenterModule(LoginPresenterModule loginPresenterModule) {
      this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
