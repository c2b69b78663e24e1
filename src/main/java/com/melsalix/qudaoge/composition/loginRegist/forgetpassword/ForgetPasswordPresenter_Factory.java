/*
 * Dagger factory for ForgetPasswordPresenter. Each get() call reads fresh values from the
 * DataManager and view providers, builds a new presenter from them, and runs the members injector
 * on it before returning it. The static create method does nothing beyond calling the constructor.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory
    implements Factory<ForgetPasswordPresenter> {
  private final MembersInjector<ForgetPasswordPresenter>
      forgetPasswordPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ForgetPasswordContract.View> viewProvider;

  public ForgetPasswordPresenter_Factory(
      MembersInjector<ForgetPasswordPresenter>
          forgetPasswordPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<ForgetPasswordContract.View> viewProvider) {
    // These asserts only run when Java assertions are enabled. Without them, a null provider is
    // stored as is and only fails later, inside get().
    assert forgetPasswordPresenterMembersInjector != null;
    this.forgetPasswordPresenterMembersInjector =
        forgetPasswordPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // Nothing is cached here, so every call produces a new presenter. The members injector runs
    // after construction, and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        forgetPasswordPresenterMembersInjector,
        new ForgetPasswordPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<ForgetPasswordPresenter> create(
      MembersInjector<ForgetPasswordPresenter>
          forgetPasswordPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<ForgetPasswordContract.View> viewProvider) {
    return new ForgetPasswordPresenter_Factory(
        forgetPasswordPresenterMembersInjector,
        mDataManagerProvider,
        viewProvider);
  }
}
