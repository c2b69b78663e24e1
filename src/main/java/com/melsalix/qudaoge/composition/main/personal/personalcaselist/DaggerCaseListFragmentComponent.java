/*
 * Wires CaseListFragment's presenter. The builder demands a CaseListPresenterModule and an
 * AppComponent. initialize chains a DataManager provider from the AppComponent and a view provider
 * from the module into CaseListPresenter_Factory. inject passes the screen to
 * CaseListFragment_MembersInjector, which assigns a newly built presenter. The screen runs
 * builder().appComponent(...).caseListPresenterModule(...).build().inject(this) in initView.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCaseListFragmentComponent implements CaseListFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<CaseListContract.View> providerMainContractViewProvider;

  private Provider<CaseListPresenter> caseListPresenterProvider;

  private MembersInjector<CaseListFragment> caseListFragmentMembersInjector;

  private DaggerCaseListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Looks up the DataManager through the AppComponent on each get instead of caching it, and
    // fails with a NullPointerException if that lookup returns null.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @SuppressWarnings("NullableProblems")
          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        CaseListPresenterModule_ProviderMainContractViewFactory.create(builder.caseListPresenterModule);

    // This must follow the two assignments above, because create captures those provider
    // references as they are at this point.
    this.caseListPresenterProvider =
        CaseListPresenter_Factory.create(
            MembersInjectors.<CaseListPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.caseListFragmentMembersInjector =
        CaseListFragment_MembersInjector.create(caseListPresenterProvider);
  }

  @Override
  public void inject(CaseListFragment fragment) {
    caseListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CaseListPresenterModule caseListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent fails here with an IllegalStateException naming the absent
     * class.
     */
    public CaseListFragmentComponent build() {
      if (caseListPresenterModule == null) {
        throw new IllegalStateException(
            CaseListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCaseListFragmentComponent(this);
    }

    /**
     * Null arguments are rejected immediately, and the setters return the builder for chaining.
     */
    public Builder caseListPresenterModule(CaseListPresenterModule caseListPresenterModule) {
      this.caseListPresenterModule = Preconditions.checkNotNull(caseListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
