/*
 * Wires a RegistPresenter into a RegistActivity. The Builder must be given both a
 * RegistPresenterModule and an AppComponent before build(). initialize then chains the providers:
 * DataManager from the AppComponent, the view from the module, the presenter from those two, and
 * finally the activity injector from the presenter. inject runs that injector, which fills the
 * activity's presenter field.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegistFragmentComponent implements RegistFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<RegistContract.View> providerMainContractViewProvider;

  private Provider<RegistPresenter> registPresenterProvider;

  private MembersInjector<RegistActivity> registActivityMembersInjector;

  /**
   * Only Builder.build calls this, and only after it has checked that both inputs are set.
   */
  private DaggerRegistFragmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Captures the AppComponent when initialize runs; get() asks it for the DataManager each time
    // and throws NullPointerException with this message if it returns null.
    this.getDataManagerProvider = new Factory<DataManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataManager get() {  
        return Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The view comes from the module passed to the builder; RegistActivity passes a module built
    // around itself.
    this.providerMainContractViewProvider = RegistPresenterModule_ProviderMainContractViewFactory.create(builder.registPresenterModule);

    // The noOp injector means nothing is injected into the presenter after its constructor
    // receives the DataManager and the view.
    this.registPresenterProvider = RegistPresenter_Factory.create(MembersInjectors.<RegistPresenter>noOp(), getDataManagerProvider, providerMainContractViewProvider);

    this.registActivityMembersInjector = RegistActivity_MembersInjector.create(registPresenterProvider);
  }

  @Override
  public void inject(RegistActivity fragment) {  
    registActivityMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RegistPresenterModule registPresenterModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException naming the first missing piece, checking the module before the
     * AppComponent.
     */
    public RegistFragmentComponent build() {  
      if (registPresenterModule == null) {
        throw new IllegalStateException(RegistPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistFragmentComponent(this);
    }

    /**
     * Passing null throws at once through checkNotNull, not later in build().
     */
    public Builder registPresenterModule(RegistPresenterModule registPresenterModule) {  
      this.registPresenterModule = Preconditions.checkNotNull(registPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
