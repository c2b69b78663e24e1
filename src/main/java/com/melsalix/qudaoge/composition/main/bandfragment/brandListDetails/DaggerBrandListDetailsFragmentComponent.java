/*
 * Wires the brand list details fragment's dependency graph. The Builder collects a
 * BrandListDetailsPresenterModule and an AppComponent, and build() rejects either if missing.
 * initialize() then chains providers for the data manager, the view and the presenter into a
 * fragment members injector. The providers are unscoped, so every inject() call constructs a new
 * presenter and asks AppComponent for its data manager again.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import com.melsalix.common.AppComponent;
import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBrandListDetailsFragmentComponent implements BrandListDetailsFragmentComponent {
    private Provider<DataManager> getDataManagerProvider;
    private Provider<BrandListDetailsContract.View> providerMainContractViewProvider;
    private Provider<BrandListDetailsPresenter> brandListDetailsPresenterProvider;
    private MembersInjector<BrandListDetailsFragment> brandListDetailsFragmentMembersInjector;

    private DaggerBrandListDetailsFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The AppComponent reference is copied out of the builder once, so later setter calls on
        // the builder do not reach this provider. A null data manager from it throws on each
        // get().
        this.getDataManagerProvider = new Factory<DataManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DataManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providerMainContractViewProvider =
                BrandListDetailsPresenterModule_ProviderMainContractViewFactory.create(
                        builder.brandListDetailsPresenterModule);
        // Creation order matters. The presenter factory receives the two providers assigned above,
        // and the fragment injector below receives this one, so reordering these assignments would
        // hand the factories null providers that fail when first used.
        this.brandListDetailsPresenterProvider =
                BrandListDetailsPresenter_Factory.create(
                MembersInjectors.<BrandListDetailsPresenter>noOp(),
                getDataManagerProvider,
                providerMainContractViewProvider);
        this.brandListDetailsFragmentMembersInjector =
                BrandListDetailsFragment_MembersInjector.create(brandListDetailsPresenterProvider);
    }

    @Override
    public void inject(BrandListDetailsFragment fragment) {
        brandListDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private BrandListDetailsPresenterModule brandListDetailsPresenterModule;
        private AppComponent appComponent;

        private Builder() {}

        public BrandListDetailsFragmentComponent build() {
            // Both inputs are mandatory; checking here makes a missing one fail at build time
            // instead of on the first inject.
            if (brandListDetailsPresenterModule == null) {
                throw new IllegalStateException(
                        BrandListDetailsPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBrandListDetailsFragmentComponent(this);
        }

        public Builder brandListDetailsPresenterModule(BrandListDetailsPresenterModule brandListDetailsPresenterModule) {
            // The setters reject null immediately and return the builder for chaining; calling one
            // twice keeps the last value.
            this.brandListDetailsPresenterModule = Preconditions.checkNotNull(brandListDetailsPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
