/*
 * Builds the dependency graph for the search fragment. The Builder collects an AppComponent and a
 * SearchPresenterModule, and build() refuses to continue if either is unset. initialize() then
 * chains the providers: the DataManager from the AppComponent and the view from the module feed
 * SearchPresenter_Factory, and that presenter provider goes into the fragment's members injector.
 * inject() only runs that injector, so the wiring must be complete before any fragment is
 * injected.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchFragmentComponent implements SearchFragmentComponent {
    /**
     * Provides the DataManager taken from the AppComponent; it is the first link in the chain that
     * initialize() builds.
     */
    private Provider<DataManager> getDataManagerProvider;
    private Provider<SearchContract.View> providerMainContractViewProvider;
    private Provider<SearchPresenter> searchPresenterProvider;
    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    private DaggerSearchFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters because each provider is passed into the next one. If
     * getDataManagerProvider or providerMainContractViewProvider were created after
     * searchPresenterProvider, null providers would be passed in.
     */
    private void initialize(final Builder builder) {

        // The anonymous factory copies builder.appComponent into its own final field, so later use
        // of the Builder cannot change it. Each get() asks the AppComponent again and throws
        // NullPointerException with the given message if it returns null.
        this.getDataManagerProvider = new Factory<DataManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DataManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.providerMainContractViewProvider =
                SearchPresenterModule_ProviderMainContractViewFactory.create(builder.searchPresenterModule);

        // The noOp members injector injects nothing into the presenter after it is built, so its
        // dependencies can arrive only through the two providers passed here.
        this.searchPresenterProvider = SearchPresenter_Factory.create(
                MembersInjectors.<SearchPresenter>noOp(), getDataManagerProvider, providerMainContractViewProvider);

        this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(searchPresenterProvider);
    }

    @Override
    public void inject(SearchFragment fragment) {
        searchFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SearchPresenterModule searchPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * build() checks both inputs before the constructor runs. Without the checks, a missing
         * module or AppComponent would only fail later inside a provider or factory.
         */
        public SearchFragmentComponent build() {
            if (searchPresenterModule == null) {
                throw new IllegalStateException(
                        SearchPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchFragmentComponent(this);
        }

        public Builder searchPresenterModule(SearchPresenterModule searchPresenterModule) {
            // Both setters reject null at once through checkNotNull, so build() sees null only
            // when a setter was never called.
            this.searchPresenterModule = Preconditions.checkNotNull(searchPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
