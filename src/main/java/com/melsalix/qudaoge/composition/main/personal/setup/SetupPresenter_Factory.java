/*
 * Creates a new SetupPresenter on each get call, pulling a DataManager and a view from their
 * providers and then applying the members injector to the result. The component passes a no-op
 * injector, so construction is the only setup step.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetupPresenter_Factory implements Factory<SetupPresenter> {
  private final MembersInjector<SetupPresenter> setupPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SetupContract.View> viewProvider;

  public SetupPresenter_Factory(
      MembersInjector<SetupPresenter> setupPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SetupContract.View> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at the first get.
    assert setupPresenterMembersInjector != null;
    this.setupPresenterMembersInjector = setupPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SetupPresenter get() {
    // The providers are read in argument order, DataManager first, so its null check fires before
    // the view's.
    return MembersInjectors.injectMembers(
        setupPresenterMembersInjector,
        new SetupPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<SetupPresenter> create(
      MembersInjector<SetupPresenter> setupPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SetupContract.View> viewProvider) {
    return new SetupPresenter_Factory(
        setupPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
