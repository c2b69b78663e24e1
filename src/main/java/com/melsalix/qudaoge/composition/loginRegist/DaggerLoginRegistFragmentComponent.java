/*
 * Dagger-generated wiring for the login/register screen. The builder collects an app-level
 * component and a presenter module, initialize() chains providers from the data manager and the
 * view up to a presenter, and inject() fills the activity's presenter field. Both dependencies
 * must be supplied before build(), and the provider chain is built once for each component.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginRegistFragmentComponent implements LoginRegistFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<LoginRegistContract.View> providerMainContractViewProvider;

  private Provider<LoginRegistPresenter> loginRegistPresenterProvider;

  private MembersInjector<LoginRegistActivity> loginRegistActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked both
   * inputs; the assert runs only when assertions are enabled.
   */
  private DaggerLoginRegistFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the app component for the data manager on every get() instead of caching it, and turns
    // a null result into a NullPointerException carrying the message below.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        LoginRegistPresenterModule_ProviderMainContractViewFactory.create(
            builder.loginRegistPresenterModule);

    // Order matters: the presenter factory captures the two providers built above, so they must
    // exist first. The no-op members injector means nothing is injected into presenter fields
    // after construction.
    this.loginRegistPresenterProvider =
        LoginRegistPresenter_Factory.create(
            MembersInjectors.<LoginRegistPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.loginRegistActivityMembersInjector =
        LoginRegistActivity_MembersInjector.create(loginRegistPresenterProvider);
  }

  @Override
  public void inject(LoginRegistActivity activity) {
    loginRegistActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginRegistPresenterModule loginRegistPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming whichever dependency is missing, checking the module
     * before the app component.
     */
    public LoginRegistFragmentComponent build() {
      if (loginRegistPresenterModule == null) {
        throw new IllegalStateException(
            LoginRegistPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginRegistFragmentComponent(this);
    }

    public Builder loginRegistPresenterModule(
        LoginRegistPresenterModule loginRegistPresenterModule) {
      this.loginRegistPresenterModule = Preconditions.checkNotNull(loginRegistPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
