/*
 * Builds a new SpecialPresenter on each get from the current DataManager and view providers, then
 * runs the members injector on it before returning it. No instance is cached, so two get calls
 * give two presenters. The component passes a no-op members injector, so only the constructor
 * arguments take effect.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialPresenter_Factory implements Factory<SpecialPresenter> {
  private final MembersInjector<SpecialPresenter> specialPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SpeicalContract.View> viewProvider;

  public SpecialPresenter_Factory(
      MembersInjector<SpecialPresenter> specialPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpeicalContract.View> viewProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces later
    // as a NullPointerException inside get.
    assert specialPresenterMembersInjector != null;
    this.specialPresenterMembersInjector = specialPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SpecialPresenter get() {
    return MembersInjectors.injectMembers(
        specialPresenterMembersInjector,
        new SpecialPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<SpecialPresenter> create(
      MembersInjector<SpecialPresenter> specialPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SpeicalContract.View> viewProvider) {
    return new SpecialPresenter_Factory(
        specialPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
