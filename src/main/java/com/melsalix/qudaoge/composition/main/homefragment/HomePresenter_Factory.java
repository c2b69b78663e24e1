/*
 * Builds HomePresenter instances for injection. get() pulls a DataManager and a HomeContract.View
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new object before returning it, so each get() yields a newly constructed presenter.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<HomeContract.View> viewProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<HomeContract.View> viewProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider may only fail
    // later, when get() calls it.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePresenter get() {
    // Construction comes first, so the constructor-set fields are in place before members
    // injection runs on the same instance.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<HomeContract.View> viewProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
