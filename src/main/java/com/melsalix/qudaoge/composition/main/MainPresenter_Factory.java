/*
 * Builds MainPresenter instances on demand for Dagger. Each get() takes a fresh DataManager and
 * MainContract.View from its two providers and passes them to the constructor. It then runs the
 * members injector on the new object. create is a static entry point that only calls the
 * constructor, which asserts that none of its three arguments is null.
 */
package com.melsalix.qudaoge.composition.main;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<MainContract.View> viewProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<MainContract.View> viewProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    // The constructor runs first and member injection second, so any injected fields are set only
    // once the constructor has finished.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<MainContract.View> viewProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
