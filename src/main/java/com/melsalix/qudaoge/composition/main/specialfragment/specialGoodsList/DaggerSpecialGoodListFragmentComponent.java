/*
 * Builds the object graph that gives the special goods list screen its presenter. A Builder must
 * receive both a SpecialGoodListPresenterModule and an AppComponent before build succeeds. The
 * constructor then runs initialize once, chaining providers so the presenter gets a DataManager
 * from the AppComponent and a view from the module. inject hands the screen to a members injector
 * that sets its mPresenter field from that presenter provider.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpecialGoodListFragmentComponent implements SpecialGoodListFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<SpecialGoodListContract.View> providerMainContractViewProvider;

  private Provider<SpecialGoodListPresenter> specialGoodListPresenterProvider;

  private MembersInjector<SpecialGoodListFragment> specialGoodListFragmentMembersInjector;

  private DaggerSpecialGoodListFragmentComponent(Builder builder) {
    // Only build calls this constructor, and build has already rejected missing parts, so this
    // check fires only with JVM assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Captures the AppComponent once, at wiring time. Each later get asks it again for the
          // DataManager and throws a NullPointerException with this message if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        SpecialGoodListPresenterModule_ProviderMainContractViewFactory.create(
            builder.specialGoodListPresenterModule);

    // The order of these assignments matters: this provider needs the two above, and the members
    // injector below needs this one.
    this.specialGoodListPresenterProvider =
        SpecialGoodListPresenter_Factory.create(
            MembersInjectors.<SpecialGoodListPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.specialGoodListFragmentMembersInjector =
        SpecialGoodListFragment_MembersInjector.create(specialGoodListPresenterProvider);
  }

  @Override
  public void inject(SpecialGoodListFragment fragment) {
    specialGoodListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SpecialGoodListPresenterModule specialGoodListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public SpecialGoodListFragmentComponent build() {
      // Both checks run in build, so a missing module or AppComponent fails here with an
      // IllegalStateException that names the class.
      if (specialGoodListPresenterModule == null) {
        throw new IllegalStateException(
            SpecialGoodListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialGoodListFragmentComponent(this);
    }

    public Builder specialGoodListPresenterModule(
        SpecialGoodListPresenterModule specialGoodListPresenterModule) {
      // Null is rejected at once with a NullPointerException, so build sees null only when this
      // setter was never called.
      this.specialGoodListPresenterModule = Preconditions.checkNotNull(specialGoodListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
