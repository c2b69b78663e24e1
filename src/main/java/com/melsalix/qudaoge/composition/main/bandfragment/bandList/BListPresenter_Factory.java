/*
 * Dagger factory that builds a new BListPresenter on every get. It pulls the data manager and the
 * view from their providers, then runs a members injector over the result. The component passes a
 * no-op injector because BListPresenter takes everything through its constructor.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BListPresenter_Factory implements Factory<BListPresenter> {
  private final MembersInjector<BListPresenter> bListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<BListContract.View> viewProvider;

  public BListPresenter_Factory(
      MembersInjector<BListPresenter> bListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<BListContract.View> viewProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // inside get.
    assert bListPresenterMembersInjector != null;
    this.bListPresenterMembersInjector = bListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BListPresenter get() {
    // Constructs first, then injects members, and returns the instance the injector hands back.
    return MembersInjectors.injectMembers(
        bListPresenterMembersInjector,
        new BListPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<BListPresenter> create(
      MembersInjector<BListPresenter> bListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<BListContract.View> viewProvider) {
    return new BListPresenter_Factory(bListPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
