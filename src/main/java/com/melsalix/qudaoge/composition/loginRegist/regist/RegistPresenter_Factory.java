/*
 * Holds the members injector and the DataManager and view providers for its lifetime; create and
 * the constructor both give a factory over them.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new RegistPresenter from the current DataManager and view
 * providers, then runs members injection.
 */
public final class RegistPresenter_Factory implements Factory<RegistPresenter> {
  private final MembersInjector<RegistPresenter> registPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<RegistContract.View> viewProvider;

  public RegistPresenter_Factory(MembersInjector<RegistPresenter> registPresenterMembersInjector, Provider<DataManager> mDataManagerProvider, Provider<RegistContract.View> viewProvider) {  
    // Each assert runs only with assertions enabled. If they are off, a null argument is stored
    // and fails with a NullPointerException on the first get().
    assert registPresenterMembersInjector != null;
    this.registPresenterMembersInjector = registPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegistPresenter get() {  
    // The constructor arguments come first and member injection runs on the finished object, so
    // injected fields are not yet set while the constructor runs. Java evaluates arguments left to
    // right, so the DataManager provider is asked before the view provider.
    return MembersInjectors.injectMembers(registPresenterMembersInjector, new RegistPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<RegistPresenter> create(MembersInjector<RegistPresenter> registPresenterMembersInjector, Provider<DataManager> mDataManagerProvider, Provider<RegistContract.View> viewProvider) {  
    return new RegistPresenter_Factory(registPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
