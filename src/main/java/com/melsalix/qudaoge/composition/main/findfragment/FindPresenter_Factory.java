/*
 * Creates FindPresenter instances. Each get pulls a DataManager and a view from the providers,
 * passes them to the constructor, then runs the presenter's members injector on the new object and
 * returns it.
 */
package com.melsalix.qudaoge.composition.main.findfragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindPresenter_Factory implements Factory<FindPresenter> {
  private final MembersInjector<FindPresenter> findPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<FindContract.View> viewProvider;

  public FindPresenter_Factory(
      MembersInjector<FindPresenter> findPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<FindContract.View> viewProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null providers are
    // stored and fail later, in get.
    assert findPresenterMembersInjector != null;
    this.findPresenterMembersInjector = findPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FindPresenter get() {
    // The injector runs after construction, so anything it sets is not visible inside the
    // constructor.
    return MembersInjectors.injectMembers(
        findPresenterMembersInjector,
        new FindPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<FindPresenter> create(
      MembersInjector<FindPresenter> findPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<FindContract.View> viewProvider) {
    return new FindPresenter_Factory(findPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
