/*
 * Wires the classification screen's graph. The Builder collects the module and the AppComponent,
 * initialize chains the data manager and view providers into the presenter factory and that
 * factory into the fragment injector, and inject runs the injector. No provider caches its result,
 * so each inject creates a new ClassificationPresenter with the data manager the app component
 * returns at that moment.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassificationFragmentComponent implements ClassificationFragmentComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<ClassificationContract.View> providerMainContractViewProvider;

  private Provider<ClassificationPresenter> classificationPresenterProvider;

  private MembersInjector<ClassificationFragment> classificationFragmentMembersInjector;

  private DaggerClassificationFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the data manager from the app component on each get, and throws NullPointerException
    // if the app component returns null.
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
        ClassificationPresenterModule_ProviderMainContractViewFactory.create(
            builder.classificationPresenterModule);

    // The no-op injector means the presenter receives only its constructor arguments.
    this.classificationPresenterProvider =
        ClassificationPresenter_Factory.create(
            MembersInjectors.<ClassificationPresenter>noOp(),
            getDataManagerProvider,
            providerMainContractViewProvider);

    this.classificationFragmentMembersInjector =
        ClassificationFragment_MembersInjector.create(classificationPresenterProvider);
  }

  @Override
  public void inject(ClassificationFragment fragment) {
    classificationFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ClassificationPresenterModule classificationPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the app component are required; a missing one fails here with
     * IllegalStateException instead of later during inject.
     */
    public ClassificationFragmentComponent build() {
      if (classificationPresenterModule == null) {
        throw new IllegalStateException(
            ClassificationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassificationFragmentComponent(this);
    }

    public Builder classificationPresenterModule(
        ClassificationPresenterModule classificationPresenterModule) {
      // The setters reject null right away, so the checks in build only catch a setter that was
      // never called.
      this.classificationPresenterModule = Preconditions.checkNotNull(classificationPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
