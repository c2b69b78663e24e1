/*
 * Wires CListFragment's dependencies. The builder collects a presenter module and an AppComponent,
 * and initialize chains providers for the data manager, the contract view and the presenter.
 * inject then passes the presenter provider's value to the fragment through a members injector.
 * Both builder inputs must be set before build succeeds.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCListFragmentComponent implements CListFragmentComponent {
  private Provider<CListPresenter> cListPresenterProvider;

  private MembersInjector<CListFragment> cListFragmentMembersInjector;

  private Provider<DataManager> getDataManagerProvider;

  private Provider<CListContract.View> providerMainContractViewProvider;

  private DaggerCListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The data manager is fetched from the AppComponent on each get, and a null result fails with
    // NullPointerException before it can reach the presenter.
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
        CListPresenterModule_ProviderMainContractViewFactory.create(builder.cListPresenterModule);

    // Providers are created in dependency order because each factory takes the earlier ones as
    // arguments. The presenter gets a no-op members injector, so only its factory inputs are
    // supplied.
    this.cListPresenterProvider =
        CListPresenter_Factory.create(
            MembersInjectors.<CListPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.cListFragmentMembersInjector =
        CListFragment_MembersInjector.create(cListPresenterProvider);
  }

  @Override
  public void inject(CListFragment cListFragment) {
    cListFragmentMembersInjector.injectMembers(cListFragment);
  }

  public static final class Builder {
    private CListPresenterModule cListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; a missing module or AppComponent raises
     * IllegalStateException naming the missing class.
     */
    public CListFragmentComponent build() {
      if (cListPresenterModule == null) {
        throw new IllegalStateException(
            CListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCListFragmentComponent(this);
    }

    /**
     * Setters reject null at once through checkNotNull and return the builder so calls can be
     * chained.
     */
    public Builder cListPresenterModule(CListPresenterModule cListPresenterModule) {
      this.cListPresenterModule = Preconditions.checkNotNull(cListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
