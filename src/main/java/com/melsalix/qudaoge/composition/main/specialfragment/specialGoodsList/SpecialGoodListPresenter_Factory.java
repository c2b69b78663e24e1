/*
 * Builds a new SpecialGoodListPresenter on every get call, using a data manager and a view taken
 * from their providers, then runs the members injector over the instance before returning it. The
 * asserts fire only when Java assertions are enabled; with them off, a null provider is stored and
 * fails later at get.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialGoodListPresenter_Factory implements Factory<SpecialGoodListPresenter> {
  private final MembersInjector<SpecialGoodListPresenter> specialGoodListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SpecialGoodListContract.View> viewProvider;

  public SpecialGoodListPresenter_Factory(
      MembersInjector<SpecialGoodListPresenter> specialGoodListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpecialGoodListContract.View> viewProvider) {
    assert specialGoodListPresenterMembersInjector != null;
    this.specialGoodListPresenterMembersInjector = specialGoodListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SpecialGoodListPresenter get() {
    // Arguments are evaluated left to right, so the data manager provider is asked before the view
    // provider, and the injector sees a fully constructed presenter.
    return MembersInjectors.injectMembers(
        specialGoodListPresenterMembersInjector,
        new SpecialGoodListPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<SpecialGoodListPresenter> create(
      MembersInjector<SpecialGoodListPresenter> specialGoodListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpecialGoodListContract.View> viewProvider) {
    return new SpecialGoodListPresenter_Factory(
        specialGoodListPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
