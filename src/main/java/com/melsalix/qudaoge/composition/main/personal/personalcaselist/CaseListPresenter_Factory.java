/*
 * Creates a CaseListPresenter on every get() from the current DataManager and view providers, then
 * runs the members injector on it. Nothing is cached, so each caller receives a separate
 * presenter. The constructor asserts that all three dependencies are non-null, which only takes
 * effect when Java assertions are enabled.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CaseListPresenter_Factory implements Factory<CaseListPresenter> {
  private final MembersInjector<CaseListPresenter> caseListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CaseListContract.View> viewProvider;

  public CaseListPresenter_Factory(
      MembersInjector<CaseListPresenter> caseListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CaseListContract.View> viewProvider) {
    assert caseListPresenterMembersInjector != null;
    this.caseListPresenterMembersInjector = caseListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CaseListPresenter get() {
    // The presenter is built fully through its constructor first, and the members injector runs
    // afterwards. The component passes a no-op injector because CaseListPresenter has no injected
    // fields.
    return MembersInjectors.injectMembers(
        caseListPresenterMembersInjector,
        new CaseListPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<CaseListPresenter> create(
      MembersInjector<CaseListPresenter> caseListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CaseListContract.View> viewProvider) {
    return new CaseListPresenter_Factory(
        caseListPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
