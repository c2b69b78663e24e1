/*
 * Wires the presenter for NewGoodsListFragment from two sources: the DataManager exposed by an
 * AppComponent and the view held by a NewGoodsListPresenterModule. The Builder needs both before
 * build. initialize then chains providers in dependency order: data manager and view first, then
 * the presenter factory, then the fragment's members injector. inject only runs that last
 * injector, which fills the fragment's presenter field from the presenter provider.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewGoodsListFragmentComponent implements NewGoodsListFragmentComponent {
    private Provider<NewGoodsListContract.View> providerMainContractViewProvider;
    private Provider<DataManager> getDataManagerProvider;
    private Provider<NewGoodsListPresenter> newGoodsListPresenterProvider;
    private MembersInjector<NewGoodsListFragment> newGoodsListFragmentMembersInjector;

    private DaggerNewGoodsListFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The AppComponent is captured once; each get then asks it for the DataManager and throws
        // a NullPointerException if the answer is null.
        this.getDataManagerProvider = new Factory<DataManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DataManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getDataManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.providerMainContractViewProvider = NewGoodsListPresenterModule_ProviderMainContractViewFactory.create(builder.newGoodsListPresenterModule);

        // The no-op members injector means the presenter receives nothing beyond its two
        // constructor arguments.
        this.newGoodsListPresenterProvider =
                NewGoodsListPresenter_Factory.create(
                        MembersInjectors.<NewGoodsListPresenter>noOp(),
                        getDataManagerProvider,
                        providerMainContractViewProvider);

        this.newGoodsListFragmentMembersInjector =
                NewGoodsListFragment_MembersInjector.create(newGoodsListPresenterProvider);
    }

    @Override
    public void inject(NewGoodsListFragment newGoodsListFragment) {
        newGoodsListFragmentMembersInjector.injectMembers(newGoodsListFragment);
    }

    public static final class Builder {
        private NewGoodsListPresenterModule newGoodsListPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must have been called before build, otherwise an IllegalStateException
         * names the missing type; the setters themselves reject null at once through checkNotNull.
         */
        public NewGoodsListFragmentComponent build() {
            if (newGoodsListPresenterModule == null) {
                throw new IllegalStateException(
                        NewGoodsListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewGoodsListFragmentComponent(this);
        }

        public Builder newGoodsListPresenterModule(
                NewGoodsListPresenterModule newGoodsListPresenterModule) {
            this.newGoodsListPresenterModule = Preconditions.checkNotNull(newGoodsListPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
