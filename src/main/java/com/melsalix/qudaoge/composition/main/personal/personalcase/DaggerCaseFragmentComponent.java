/*
 * Builds the injector for a CaseActivity. build() requires both a CasePresenterModule and an
 * AppComponent. initialize then wires the providers in dependency order: the DataManager comes
 * from the AppComponent, and the CaseContract.View comes from the module. Both feed the
 * CasePresenter provider, which the members injector uses when inject is called.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCaseFragmentComponent implements CaseFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<CaseContract.View> providerMainContractViewProvider;

  private Provider<CasePresenter> casePresenterProvider;

  private MembersInjector<CaseActivity> caseActivityMembersInjector;

  private DaggerCaseFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory captures the AppComponent once and asks it for the DataManager on
    // every get(). It rejects a null result with a NullPointerException.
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
        CasePresenterModule_ProviderMainContractViewFactory.create(builder.casePresenterModule);

    // This must come after the two providers above, because create captures them as assigned, and
    // the members injector on the next step needs this provider in turn. noOp means nothing is
    // injected into the presenter after it is constructed.
    this.casePresenterProvider =
        CasePresenter_Factory.create(
            MembersInjectors.<CasePresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.caseActivityMembersInjector = CaseActivity_MembersInjector.create(casePresenterProvider);
  }

  @Override
  public void inject(CaseActivity fragment) {
    caseActivityMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CasePresenterModule casePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here, so a missing module or AppComponent fails at build with an
     * IllegalStateException naming the class, not later during injection.
     */
    public CaseFragmentComponent build() {
      if (casePresenterModule == null) {
        throw new IllegalStateException(
            CasePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCaseFragmentComponent(this);
    }

    /**
     * The setters reject null at once through checkNotNull and return the builder for chaining.
     */
    public Builder casePresenterModule(CasePresenterModule casePresenterModule) {
      this.casePresenterModule = Preconditions.checkNotNull(casePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
