/*
 * Supplies the ClassificationContract.View by asking the held ClassificationPresenterModule for it
 * on each get, and throws NullPointerException if the module returns null. The static proxy calls
 * the module method directly without that check. The component passes this factory's output to the
 * presenter factory as the view.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassificationPresenterModule_ProviderMainContractViewFactory
    implements Factory<ClassificationContract.View> {
  private final ClassificationPresenterModule module;

  public ClassificationPresenterModule_ProviderMainContractViewFactory(
      ClassificationPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassificationContract.View get() {
    return Preconditions.checkNotNull(
        module.providerMainContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassificationContract.View> create(ClassificationPresenterModule module) {
    return new ClassificationPresenterModule_ProviderMainContractViewFactory(module);
  }

  /** Proxies {@link ClassificationPresenterModule#providerMainContractView()}. */
  public static ClassificationContract.View proxyProviderMainContractView(ClassificationPresenterModule instance) {
    return instance.providerMainContractView();
  }
}
