/*
 * Assembles, with Dagger, what a CListNextFragment needs injected. The Builder must receive both a
 * CListNextPresenterModule and an AppComponent before build. build then runs initialize, which
 * chains the providers: the DataManager comes from the AppComponent and the view comes from the
 * module. Both feed the presenter factory, whose provider backs the fragment's members injector,
 * and inject hands a fragment to that injector.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCListNextFragmentComponent implements CListNextFragmentComponent {
  private Provider<CListNextPresenter> cListNextPresenterProvider;

  private MembersInjector<CListNextFragment> cListNextFragmentMembersInjector;

  private Provider<DataManager> getDataManagerProvider;

  private Provider<CListNextContract.View> providerMainContractViewProvider;

  /**
   * Reached only through Builder.build, which has already checked both inputs; the assert runs
   * only when assertions are enabled.
   */
  private DaggerCListNextFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures the builder's AppComponent once; every get asks it again for the DataManager and
    // throws NullPointerException if that returns null.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        CListNextPresenterModule_ProviderMainContractViewFactory.create(builder.cListNextPresenterModule);

    // Must come after the two providers above are assigned, since they are passed in here; the
    // no-op injector means the presenter gets no field injection of its own.
    this.cListNextPresenterProvider =
        CListNextPresenter_Factory.create(
            MembersInjectors.<CListNextPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    // Depends on the presenter provider, so it is built last.
    this.cListNextFragmentMembersInjector =
        CListNextFragment_MembersInjector.create(cListNextPresenterProvider);
  }

  @Override
  public void inject(CListNextFragment cListNextFragment) {
    cListNextFragmentMembersInjector.injectMembers(cListNextFragment);
  }

  public static final class Builder {
    private CListNextPresenterModule cListNextPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public CListNextFragmentComponent build() {
      // A missing input fails here with an IllegalStateException naming its class, rather than
      // later during injection.
      if (cListNextPresenterModule == null) {
        throw new IllegalStateException(
            CListNextPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCListNextFragmentComponent(this);
    }

    public Builder cListNextPresenterModule(CListNextPresenterModule cListNextPresenterModule) {
      this.cListNextPresenterModule = Preconditions.checkNotNull(cListNextPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
