/*
 * Builds a SpreadPresenter on each get from the current data manager and view, then runs the
 * members injector on it before returning it. create is a static shortcut for the constructor.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpreadPresenter_Factory implements Factory<SpreadPresenter> {
  private final MembersInjector<SpreadPresenter> spreadPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SpreadContract.View> viewProvider;

  /**
   * The asserts check for null only when Java assertions are enabled; otherwise null providers are
   * stored and fail on the first get.
   */
  public SpreadPresenter_Factory(
      MembersInjector<SpreadPresenter> spreadPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpreadContract.View> viewProvider) {
    assert spreadPresenterMembersInjector != null;
    this.spreadPresenterMembersInjector = spreadPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SpreadPresenter get() {
    // The constructor arguments are fetched from the providers on each call, so nothing is shared
    // between presenters; the component here passes a no-op members injector.
    return MembersInjectors.injectMembers(
        spreadPresenterMembersInjector,
        new SpreadPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<SpreadPresenter> create(
      MembersInjector<SpreadPresenter> spreadPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpreadContract.View> viewProvider) {
    return new SpreadPresenter_Factory(
        spreadPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
