/*
 * Builds the object graph for the splash screen. A Builder collects an AppComponent and a
 * SplashPresenterModule, initialize turns them into providers, and inject uses those providers to
 * set the screen's presenter field. The DataManager comes from AppComponent and the view comes
 * from the module, and both feed SplashPresenter_Factory, so each inject call creates a new
 * presenter.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashFragmentComponent implements SplashFragmentComponent {
    private Provider<DataManager> getDataManagerProvider;

    private Provider<SplashContract.View> providerMainContractViewProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashFragment> splashFragmentMembersInjector;

    /**
     * Reached only from Builder.build, which has already checked that both inputs are set.
     */
    private DaggerSplashFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: the data manager and view providers must exist before the presenter
     * factory that takes them, and that factory must exist before the members injector that uses
     * it.
     */
    private void initialize(final Builder builder) {

        // Adapts AppComponent.getDataManager into a provider that asks again on each get, so a
        // null result throws NullPointerException here instead of reaching the presenter.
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
                SplashPresenterModule_ProviderMainContractViewFactory.create(
                        builder.splashPresenterModule);

        // Not wrapped in any caching provider, so every get builds a fresh SplashPresenter. The
        // no-op injector means the presenter gets no field injection of its own.
        this.splashPresenterProvider =
                SplashPresenter_Factory.create(
                        MembersInjectors.<SplashPresenter>noOp(),
                        getDataManagerProvider,
                        providerMainContractViewProvider);

        this.splashFragmentMembersInjector =
                SplashFragment_MembersInjector.create(splashPresenterProvider);
    }

    @Override
    public void inject(SplashFragment splashFragment) {
        splashFragmentMembersInjector.injectMembers(splashFragment);
    }

    public static final class Builder {
        private SplashPresenterModule splashPresenterModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both inputs are required, and a missing one fails here with an IllegalStateException
         * naming its class, before any provider is built.
         */
        public SplashFragmentComponent build() {
            if (splashPresenterModule == null) {
                throw new IllegalStateException(
                        SplashPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashFragmentComponent(this);
        }

        public Builder splashPresenterModule(SplashPresenterModule splashPresenterModule) {
            this.splashPresenterModule = Preconditions.checkNotNull(splashPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
