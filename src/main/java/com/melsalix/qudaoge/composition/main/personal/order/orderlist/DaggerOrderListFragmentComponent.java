/*
 * Builds the dependency graph for the order list screen. A Builder collects the presenter module
 * and the application component, and build refuses to go on unless both are set. initialize then
 * chains the providers: the data manager and the view feed the presenter provider, which feeds the
 * injector that fills OrderListFragment.mPresenter. The presenter is only requested when inject
 * runs, not when the component is built.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderListFragmentComponent implements OrderListFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<OrderListContract.View> providerMainContractViewProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;

  private DaggerOrderListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The application component is read from the builder once, when initialize runs, and
          // kept by this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Asks the application component on every get call; a null result throws
            // NullPointerException with this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        OrderListPresenterModule_ProviderMainContractViewFactory.create(
            builder.orderListPresenterModule);

    // Order matters here: the data manager and view providers must already exist when passed in,
    // and this provider must exist before the fragment injector below.
    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.orderListFragmentMembersInjector =
        OrderListFragment_MembersInjector.create(orderListPresenterProvider);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    orderListFragmentMembersInjector.injectMembers(orderListFragment);
  }

  public static final class Builder {
    private OrderListPresenterModule orderListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderListFragmentComponent build() {
      // Both dependencies are required; a missing one fails with IllegalStateException naming its
      // type, before any provider is created.
      if (orderListPresenterModule == null) {
        throw new IllegalStateException(
            OrderListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListFragmentComponent(this);
    }

    public Builder orderListPresenterModule(OrderListPresenterModule orderListPresenterModule) {
      // A null module is rejected right away by checkNotNull rather than later in build.
      this.orderListPresenterModule = Preconditions.checkNotNull(orderListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
