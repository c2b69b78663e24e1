/*
 * Builds a new PhoneVaildatePresenter on every get(), reading the data manager and the view from
 * their providers at that moment and then running the members injector on the result.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneVaildatePresenter_Factory implements Factory<PhoneVaildatePresenter> {
  private final MembersInjector<PhoneVaildatePresenter> phoneVaildatePresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PhoneVaildateContract.View> viewProvider;

  public PhoneVaildatePresenter_Factory(
      MembersInjector<PhoneVaildatePresenter> phoneVaildatePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PhoneVaildateContract.View> viewProvider) {
    // These null checks run only with assertions enabled, so a null provider otherwise fails on
    // the first get().
    assert phoneVaildatePresenterMembersInjector != null;
    this.phoneVaildatePresenterMembersInjector = phoneVaildatePresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PhoneVaildatePresenter get() {
    // Construction happens first and member injection second; with the no-op injector that the
    // component passes in, the presenter is returned as constructed.
    return MembersInjectors.injectMembers(
        phoneVaildatePresenterMembersInjector,
        new PhoneVaildatePresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<PhoneVaildatePresenter> create(
      MembersInjector<PhoneVaildatePresenter> phoneVaildatePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PhoneVaildateContract.View> viewProvider) {
    return new PhoneVaildatePresenter_Factory(
        phoneVaildatePresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
