/*
 * Builds the dependency graph that puts a presenter into the activity. A builder collects the
 * presenter module and the app-level component. initialize links providers for the data manager,
 * the view and the presenter. inject then hands the activity to a members injector that sets its
 * presenter field. No provider caches its result, so each call to inject builds a fresh presenter
 * from the current data manager and the module's view.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerZhifubaoFragmentComponent implements ZhifubaoFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<ZhifubaoContract.View> providerMainContractViewProvider;

  private Provider<ZhifubaoPresenter> zhifubaoPresenterProvider;

  private MembersInjector<ZhifubaoActivity> zhifubaoActivityMembersInjector;

  private DaggerZhifubaoFragmentComponent(Builder builder) {
    // The assert only runs when assertions are enabled; build has already refused a builder
    // missing either dependency.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the data manager from the app component on every get and throws a NullPointerException
    // if that call returns null.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The component is captured once here, so later changes to the builder do not reach this
          // provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        ZhifubaoPresenterModule_ProviderMainContractViewFactory.create(
            builder.zhifubaoPresenterModule);

    // The no-op members injector means the presenter gets nothing beyond its constructor
    // arguments.
    this.zhifubaoPresenterProvider =
        ZhifubaoPresenter_Factory.create(
            MembersInjectors.<ZhifubaoPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.zhifubaoActivityMembersInjector =
        ZhifubaoActivity_MembersInjector.create(zhifubaoPresenterProvider);
  }

  @Override
  public void inject(ZhifubaoActivity activity) {
    zhifubaoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ZhifubaoPresenterModule zhifubaoPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies must be set before building; a missing one throws IllegalStateException
     * naming its class.
     */
    public ZhifubaoFragmentComponent build() {
      if (zhifubaoPresenterModule == null) {
        throw new IllegalStateException(
            ZhifubaoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerZhifubaoFragmentComponent(this);
    }

    public Builder zhifubaoPresenterModule(ZhifubaoPresenterModule zhifubaoPresenterModule) {
      // Passing null throws at once instead of failing later in build.
      this.zhifubaoPresenterModule = Preconditions.checkNotNull(zhifubaoPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
