/*
 * Exposes ClassListPresenterModule's view provider method to generated code as a Dagger Factory.
 * get() calls the module each time and throws a NullPointerException if it returns null, which
 * happens when the module was constructed with a null view. The static proxy calls the module
 * method without that check.
 */
package com.melsalix.qudaoge.composition.main.classifcationlistfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassListPresenterModule_ProviderMainContractViewFactory
        implements Factory<ClassListContract.View> {
    private final ClassListPresenterModule module;

    public ClassListPresenterModule_ProviderMainContractViewFactory(ClassListPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ClassListContract.View get() {
        return Preconditions.checkNotNull(
                module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClassListContract.View> create(ClassListPresenterModule module) {
        return new ClassListPresenterModule_ProviderMainContractViewFactory(module);
    }

    /** Proxies {@link ClassListPresenterModule#providerMainContractView()}. */
    public static ClassListContract.View proxyProviderMainContractView(ClassListPresenterModule instance) {
        return instance.providerMainContractView();
    }
}
