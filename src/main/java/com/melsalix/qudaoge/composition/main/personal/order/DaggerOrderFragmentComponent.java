/*
 * Builds the object graph that gives OrderFragment its presenter. The builder collects an
 * OrderPresenterModule and an AppComponent, initialize wires the providers in dependency order,
 * and inject pushes a presenter into the fragment. No provider here caches its value, so the data
 * manager is fetched from the AppComponent and a new presenter is built on every injection.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderFragmentComponent implements OrderFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<OrderContract.View> providerMainContractViewProvider;

  private Provider<OrderPresenter> orderPresenterProvider;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that both dependencies are
   * set.
   */
  private DaggerOrderFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Adapts the AppComponent to a Provider by asking it for the data manager on every get. A null
    // result throws NullPointerException with this message instead of reaching the presenter.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Read from the builder when this provider is created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        OrderPresenterModule_ProviderMainContractViewFactory.create(builder.orderPresenterModule);

    // Must come after the two providers above, because the factory stores the references passed at
    // this moment.
    this.orderPresenterProvider =
        OrderPresenter_Factory.create(
            MembersInjectors.<OrderPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.orderFragmentMembersInjector = OrderFragment_MembersInjector.create(orderPresenterProvider);
  }

  /**
   * Each call asks the presenter provider again, so injecting twice gives the fragment two
   * different presenters.
   */
  @Override
  public void inject(OrderFragment fragment) {
    orderFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderPresenterModule orderPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing piece. When both are missing, the
     * module is reported because it is checked first.
     */
    public OrderFragmentComponent build() {
      if (orderPresenterModule == null) {
        throw new IllegalStateException(
            OrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderFragmentComponent(this);
    }

    public Builder orderPresenterModule(OrderPresenterModule orderPresenterModule) {
      // A null argument is rejected here with NullPointerException, so build's checks catch only
      // setters that were never called.
      this.orderPresenterModule = Preconditions.checkNotNull(orderPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
