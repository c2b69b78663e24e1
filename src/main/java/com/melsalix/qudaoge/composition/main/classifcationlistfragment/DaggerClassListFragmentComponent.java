/*
 * Generated implementation of ClassListFragmentComponent that builds the class list screen's
 * object graph once per component. The Builder must receive a ClassListPresenterModule and an
 * AppComponent. initialize() then layers a data manager provider over AppComponent, a view
 * provider over the module, a presenter factory over both, and a fragment members injector over
 * the presenter factory. inject() runs that injector, so each call sets the fragment's mPresenter
 * to a newly constructed presenter.
 */
package com.melsalix.qudaoge.composition.main.classifcationlistfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassListFragmentComponent implements ClassListFragmentComponent {
    private Provider<DataManager> getDataManagerProvider;
    private Provider<ClassListContract.View> providerMainContractViewProvider;
    private Provider<ClassListPresenter> classListPresenterProvider;
    private MembersInjector<ClassListFragment> classListFragmentMembersInjector;

    private DaggerClassListFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // This anonymous adapter turns the AppComponent method into a Provider and checks its
        // result for null on each get().
        this.getDataManagerProvider = new Factory<DataManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DataManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providerMainContractViewProvider =
                ClassListPresenterModule_ProviderMainContractViewFactory.create(builder.classListPresenterModule);
        // The providers above must already be assigned, because the factory stores the references
        // it is given. The fragment injector on the next step depends on this one in the same way.
        this.classListPresenterProvider =
                ClassListPresenter_Factory.create(
                MembersInjectors.<ClassListPresenter>noOp(), getDataManagerProvider, providerMainContractViewProvider);
        this.classListFragmentMembersInjector =
                ClassListFragment_MembersInjector.create(classListPresenterProvider);
    }

    @Override
    public void inject(ClassListFragment fragment) {
        classListFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ClassListPresenterModule classListPresenterModule;
        private AppComponent appComponent;

        private Builder() {}

        public ClassListFragmentComponent build() {
            // A missing module or AppComponent is reported by its canonical class name before any
            // wiring happens.
            if (classListPresenterModule == null) {
                throw new IllegalStateException(
                        ClassListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerClassListFragmentComponent(this);
        }

        public Builder classListPresenterModule(ClassListPresenterModule classListPresenterModule) {
            this.classListPresenterModule = Preconditions.checkNotNull(classListPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
