/*
 * Dagger factory that builds a new CListPresenter on each get(). It takes a DataManager and a view
 * from their providers, runs the members injector on the new instance and returns it. The
 * constructor's null asserts only run when JVM assertions are enabled, so otherwise a null
 * provider shows up later, at get().
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassList;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CListPresenter_Factory implements Factory<CListPresenter> {
  private final MembersInjector<CListPresenter> cListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CListContract.View> viewProvider;

  public CListPresenter_Factory(
      MembersInjector<CListPresenter> cListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CListContract.View> viewProvider) {
    assert cListPresenterMembersInjector != null;
    this.cListPresenterMembersInjector = cListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CListPresenter get() {
    return MembersInjectors.injectMembers(
        cListPresenterMembersInjector,
        new CListPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<CListPresenter> create(
      MembersInjector<CListPresenter> cListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CListContract.View> viewProvider) {
    return new CListPresenter_Factory(cListPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
