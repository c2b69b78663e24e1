/*
 * Builds ExtractPresenter objects for the component. get asks the DataManager and view providers
 * for their values, constructs a presenter, runs the members injector on it and returns it. No
 * instance is cached, so each get returns a new presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.extract;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExtractPresenter_Factory implements Factory<ExtractPresenter> {
  private final MembersInjector<ExtractPresenter> extractPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ExtractContract.View> viewProvider;

  public ExtractPresenter_Factory(
      MembersInjector<ExtractPresenter> extractPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<ExtractContract.View> viewProvider) {
    // All three inputs must be non-null. When assertions are disabled these checks do nothing, and
    // a null input fails only when get runs.
    assert extractPresenterMembersInjector != null;
    this.extractPresenterMembersInjector = extractPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ExtractPresenter get() {
    // Constructor arguments are resolved first and field injection runs afterwards. With the no-op
    // injector that the component passes, the presenter is returned unchanged.
    return MembersInjectors.injectMembers(
        extractPresenterMembersInjector,
        new ExtractPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<ExtractPresenter> create(
      MembersInjector<ExtractPresenter> extractPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<ExtractContract.View> viewProvider) {
    return new ExtractPresenter_Factory(
        extractPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
