/*
 * Builds a new SpecialListPresenter on every get call from the data manager and view providers,
 * then runs the members injector over the instance before returning it. The asserts fire only when
 * Java assertions are enabled, so with them off a null provider is kept until get uses it.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialListPresenter_Factory implements Factory<SpecialListPresenter> {
  private final MembersInjector<SpecialListPresenter> specialListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SpecialListContract.View> viewProvider;

  public SpecialListPresenter_Factory(
      MembersInjector<SpecialListPresenter> specialListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpecialListContract.View> viewProvider) {
    assert specialListPresenterMembersInjector != null;
    this.specialListPresenterMembersInjector = specialListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SpecialListPresenter get() {
    // The data manager provider is asked before the view provider, because Java evaluates
    // arguments left to right, and the injector only sees the finished instance.
    return MembersInjectors.injectMembers(
        specialListPresenterMembersInjector,
        new SpecialListPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<SpecialListPresenter> create(
      MembersInjector<SpecialListPresenter> specialListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpecialListContract.View> viewProvider) {
    return new SpecialListPresenter_Factory(
        specialListPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
