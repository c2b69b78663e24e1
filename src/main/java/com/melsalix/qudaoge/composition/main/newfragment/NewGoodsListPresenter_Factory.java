/*
 * Builds NewGoodsListPresenter instances. get pulls a DataManager and a view from their providers,
 * calls the constructor, then runs the members injector on the new object before returning it.
 * Every get call makes a new presenter, and create is a static shorthand for the constructor.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewGoodsListPresenter_Factory implements Factory<NewGoodsListPresenter> {
  private final MembersInjector<NewGoodsListPresenter> newGoodsListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<NewGoodsListContract.View> viewProvider;

  public NewGoodsListPresenter_Factory(
      MembersInjector<NewGoodsListPresenter> newGoodsListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<NewGoodsListContract.View> viewProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is accepted here and fails later inside get.
    assert newGoodsListPresenterMembersInjector != null;
    this.newGoodsListPresenterMembersInjector = newGoodsListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewGoodsListPresenter get() {
    // The constructor runs before members injection, so injected fields are still unset while the
    // constructor executes.
    return MembersInjectors.injectMembers(
        newGoodsListPresenterMembersInjector,
        new NewGoodsListPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<NewGoodsListPresenter> create(
      MembersInjector<NewGoodsListPresenter> newGoodsListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<NewGoodsListContract.View> viewProvider) {
    return new NewGoodsListPresenter_Factory(
        newGoodsListPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
