/*
 * Dagger component that puts a PasswordPresenter into PasswordActivity. Builder collects the
 * PasswordPresenterModule and the AppComponent, and build checks that both are set. initialize
 * chains the providers: DataManager comes from the AppComponent and the view from the module, the
 * presenter factory combines the two, and the members injector writes the presenter into the
 * activity. None of these providers caches, so each inject call constructs a new presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPasswordFragmentComponent implements PasswordFragmentComponent {
  private MembersInjector<PasswordActivity> passwordActivityMembersInjector;

  private Provider<DataManager> getDataManagerProvider;

  private Provider<PasswordContract.View> providerMainContractViewProvider;

  private Provider<PasswordPresenter> passwordPresenterProvider;

  private DaggerPasswordFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads DataManager from the AppComponent on every get and throws NullPointerException if it
    // returns null.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            DataManager provided = appComponent.getDataManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.providerMainContractViewProvider =
        PasswordPresenterModule_ProviderMainContractViewFactory.create(builder.passwordPresenterModule);

    // noOp means no fields are injected into the presenter after its constructor runs.
    this.passwordPresenterProvider =
        PasswordPresenter_Factory.create(
            MembersInjectors.<PasswordPresenter>noOp(), getDataManagerProvider, providerMainContractViewProvider);

    this.passwordActivityMembersInjector =
        PasswordActivity_MembersInjector.create(passwordPresenterProvider);
  }

  /**
   * Sets the activity's presenter field through the members injector; it can only run on a
   * component returned by build.
   */
  @Override
  public void inject(PasswordActivity fragment) {
    passwordActivityMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PasswordPresenterModule passwordPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public PasswordFragmentComponent build() {
      // Both dependencies are mandatory. build fails with IllegalStateException naming whichever
      // is missing, and the setters reject null up front.
      if (passwordPresenterModule == null) {
        throw new IllegalStateException(
            PasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordFragmentComponent(this);
    }

    public Builder passwordPresenterModule(PasswordPresenterModule passwordPresenterModule) {
      this.passwordPresenterModule = Preconditions.checkNotNull(passwordPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
