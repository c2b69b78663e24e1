/*
 * Builds presenters for the component. Each get obtains a data manager and a view from their
 * providers, calls the presenter constructor, then runs the members injector over the new object.
 * create only wraps the three arguments, so no presenter exists until get is called.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZhifubaoPresenter_Factory implements Factory<ZhifubaoPresenter> {
  private final MembersInjector<ZhifubaoPresenter> zhifubaoPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<ZhifubaoContract.View> viewProvider;
  public ZhifubaoPresenter_Factory(
      MembersInjector<ZhifubaoPresenter> zhifubaoPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<ZhifubaoContract.View> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument fails later
    // inside get.
    assert zhifubaoPresenterMembersInjector != null;
    this.zhifubaoPresenterMembersInjector = zhifubaoPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }
  @Override
  public ZhifubaoPresenter get() {
    // A new presenter is built on every call; the component passes a no-op injector, so the object
    // comes back exactly as constructed.
    return MembersInjectors.injectMembers(
        zhifubaoPresenterMembersInjector,
        new ZhifubaoPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }
  public static Factory<ZhifubaoPresenter> create(
      MembersInjector<ZhifubaoPresenter> zhifubaoPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<ZhifubaoContract.View> viewProvider) {
    return new ZhifubaoPresenter_Factory(
        zhifubaoPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
