/*
 * Creates a LoginPresenter on each get() by pulling a DataManager and a view from their providers,
 * then running the members injector on the new instance. The static create method is the usual way
 * to build the factory, and the factory's constructor stores its three collaborators.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<LoginContract.View> viewProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise a null provider fails later,
   * inside get().
   */
  public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<DataManager> mDataManagerProvider, Provider<LoginContract.View> viewProvider) {  
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {  
    // No caching happens here: each call asks both providers again and constructs a new presenter.
    return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<DataManager> mDataManagerProvider, Provider<LoginContract.View> viewProvider) {  
    return new LoginPresenter_Factory(loginPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
