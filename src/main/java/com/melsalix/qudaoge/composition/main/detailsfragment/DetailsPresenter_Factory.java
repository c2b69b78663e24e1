/*
 * Supplies DetailsPresenter instances for Dagger: each get call asks the providers for a
 * DataManager and a view, builds a new presenter through its @Inject constructor, then runs the
 * members injector on it before returning it. create is the static entry point taking the same
 * three dependencies.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailsPresenter_Factory implements Factory<DetailsPresenter> {
  private final MembersInjector<DetailsPresenter> detailsPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<DetailsContract.View> viewProvider;

  public DetailsPresenter_Factory(
      MembersInjector<DetailsPresenter> detailsPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<DetailsContract.View> viewProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null dependency shows
    // up later, when get calls it.
    assert detailsPresenterMembersInjector != null;
    this.detailsPresenterMembersInjector = detailsPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public DetailsPresenter get() {
    // The presenter is constructed first so that member injection works on a complete object.
    return MembersInjectors.injectMembers(
        detailsPresenterMembersInjector,
        new DetailsPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<DetailsPresenter> create(
      MembersInjector<DetailsPresenter> detailsPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<DetailsContract.View> viewProvider) {
    return new DetailsPresenter_Factory(
        detailsPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
