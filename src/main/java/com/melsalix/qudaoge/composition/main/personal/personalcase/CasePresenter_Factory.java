/*
 * Creates a new CasePresenter on every get call from a DataManager and a CaseContract.View taken
 * from their providers, then applies the members injector before returning it. Nothing is cached,
 * so each get also calls both providers again.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CasePresenter_Factory implements Factory<CasePresenter> {
  private final MembersInjector<CasePresenter> casePresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CaseContract.View> viewProvider;

  public CasePresenter_Factory(
      MembersInjector<CasePresenter> casePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CaseContract.View> viewProvider) {
    // These null checks run only when Java assertions are enabled.
    assert casePresenterMembersInjector != null;
    this.casePresenterMembersInjector = casePresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CasePresenter get() {
    // Construction comes before member injection, so injected members are set on an object whose
    // constructor fields are already assigned.
    return MembersInjectors.injectMembers(
        casePresenterMembersInjector,
        new CasePresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<CasePresenter> create(
      MembersInjector<CasePresenter> casePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CaseContract.View> viewProvider) {
    return new CasePresenter_Factory(
        casePresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
