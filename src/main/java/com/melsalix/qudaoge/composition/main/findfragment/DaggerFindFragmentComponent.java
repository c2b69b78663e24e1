/*
 * Builds the object graph that gives FindFragment its FindPresenter. The builder collects an
 * AppComponent and a FindPresenterModule, and build creates the component. initialize then chains
 * the providers: a DataManager from the AppComponent and a view from the module feed the presenter
 * factory, and the fragment injector assigns that factory's result on inject.
 */
package com.melsalix.qudaoge.composition.main.findfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindFragmentComponent implements FindFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<FindContract.View> providerMainContractViewProvider;

  private Provider<FindPresenter> findPresenterProvider;

  private MembersInjector<FindFragment> findFragmentMembersInjector;

  private DaggerFindFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing here is scoped or cached, so each inject call constructs a new FindPresenter and asks
   * the AppComponent and the module again.
   */
  private void initialize(final Builder builder) {

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // A null DataManager from the AppComponent fails at this point with a
            // NullPointerException.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        FindPresenterModule_ProviderMainContractViewFactory.create(builder.findPresenterModule);

    // The presenter's members injector is a no-op, so the presenter gets its dependencies only
    // through its constructor.
    this.findPresenterProvider =
        FindPresenter_Factory.create(
            MembersInjectors.<FindPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.findFragmentMembersInjector =
        FindFragment_MembersInjector.create(findPresenterProvider);
  }

  @Override
  public void inject(FindFragment fragment) {
    findFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FindPresenterModule findPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public FindFragmentComponent build() {
      // Both parts are required: build throws IllegalStateException naming the missing type, and
      // the setters reject null outright.
      if (findPresenterModule == null) {
        throw new IllegalStateException(FindPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindFragmentComponent(this);
    }

    public Builder findPresenterModule(FindPresenterModule findPresenterModule) {
      this.findPresenterModule = Preconditions.checkNotNull(findPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
