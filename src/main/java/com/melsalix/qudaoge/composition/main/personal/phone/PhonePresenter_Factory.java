/*
 * Builds a new PhonePresenter on every get. It pulls the DataManager and the view from their
 * providers, then runs the members injector over the new instance. DaggerPhoneFragmentComponent
 * passes a no-op injector, so the presenter stays as its constructor left it. No instance is kept
 * between calls.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhonePresenter_Factory implements Factory<PhonePresenter> {
  private final MembersInjector<PhonePresenter> phonePresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PhoneContract.View> viewProvider;

  public PhonePresenter_Factory(
      MembersInjector<PhonePresenter> phonePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PhoneContract.View> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at get.
    assert phonePresenterMembersInjector != null;
    this.phonePresenterMembersInjector = phonePresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PhonePresenter get() {
    // The DataManager provider is queried before the view provider, matching the constructor's
    // parameter order.
    return MembersInjectors.injectMembers(
        phonePresenterMembersInjector,
        new PhonePresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<PhonePresenter> create(
      MembersInjector<PhonePresenter> phonePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PhoneContract.View> viewProvider) {
    return new PhonePresenter_Factory(
        phonePresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
