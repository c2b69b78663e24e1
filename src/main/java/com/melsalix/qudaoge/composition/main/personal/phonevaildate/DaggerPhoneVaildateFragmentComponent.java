/*
 * Builds the object graph that gives PhoneVaildateActivity its presenter. The Builder must receive
 * both a PhoneVaildatePresenterModule and an AppComponent before build(). initialize() then chains
 * the providers: the data manager comes from the AppComponent, the contract view comes from the
 * module, and both feed PhoneVaildatePresenter_Factory, whose provider backs the activity's
 * members injector. inject() is the only entry point and runs that injector on the given activity.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPhoneVaildateFragmentComponent implements PhoneVaildateFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<PhoneVaildateContract.View> providerMainContractViewProvider;

  private Provider<PhoneVaildatePresenter> phoneVaildatePresenterProvider;

  private MembersInjector<PhoneVaildateActivity> phoneVaildateActivityMembersInjector;

  private DaggerPhoneVaildateFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again and throws a NullPointerException with the message
    // below if it returns null.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerMainContractViewProvider =
        PhoneVaildatePresenterModule_ProviderMainContractViewFactory.create(
            builder.phoneVaildatePresenterModule);

    // No caching wrapper is applied, so every get() on this provider, and therefore every inject()
    // call, builds a fresh presenter.
    this.phoneVaildatePresenterProvider =
        PhoneVaildatePresenter_Factory.create(
            MembersInjectors.<PhoneVaildatePresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.phoneVaildateActivityMembersInjector =
        PhoneVaildateActivity_MembersInjector.create(phoneVaildatePresenterProvider);
  }

  @Override
  public void inject(PhoneVaildateActivity activity) {
    phoneVaildateActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PhoneVaildatePresenterModule phoneVaildatePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhoneVaildateFragmentComponent build() {
      // Both inputs are mandatory: a missing module or AppComponent ends build() with an
      // IllegalStateException naming the missing class.
      if (phoneVaildatePresenterModule == null) {
        throw new IllegalStateException(
            PhoneVaildatePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhoneVaildateFragmentComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, before build() is ever reached.
     */
    public Builder phoneVaildatePresenterModule(
        PhoneVaildatePresenterModule phoneVaildatePresenterModule) {
      this.phoneVaildatePresenterModule =
          Preconditions.checkNotNull(phoneVaildatePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
