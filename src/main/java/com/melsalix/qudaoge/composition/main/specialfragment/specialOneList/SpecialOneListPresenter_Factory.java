/*
 * Makes a new SpecialOneListPresenter on every get. It takes a data manager and a view from their
 * providers, passes them to the constructor, then runs the members injector over the result. The
 * three inputs are fixed at construction, and create is shorthand for the constructor.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialOneListPresenter_Factory implements Factory<SpecialOneListPresenter> {
  private final MembersInjector<SpecialOneListPresenter> specialOneListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SpecialOneListContract.View> viewProvider;

  public SpecialOneListPresenter_Factory(
      MembersInjector<SpecialOneListPresenter> specialOneListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpecialOneListContract.View> viewProvider) {
    // Java asserts run only when assertions are enabled, so otherwise a null argument shows up
    // only later, when get is called.
    assert specialOneListPresenterMembersInjector != null;
    this.specialOneListPresenterMembersInjector = specialOneListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SpecialOneListPresenter get() {
    // Arguments are evaluated left to right, so the data manager is fetched before the view. The
    // injector runs only after the constructor returns.
    return MembersInjectors.injectMembers(
        specialOneListPresenterMembersInjector,
        new SpecialOneListPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<SpecialOneListPresenter> create(
      MembersInjector<SpecialOneListPresenter> specialOneListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpecialOneListContract.View> viewProvider) {
    return new SpecialOneListPresenter_Factory(
        specialOneListPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
