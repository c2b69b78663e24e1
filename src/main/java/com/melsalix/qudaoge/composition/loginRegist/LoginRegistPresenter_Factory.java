/*
 * Builds a LoginRegistPresenter for Dagger: get() pulls a DataManager and a view from their
 * providers, passes both to the presenter's constructor, then runs the members injector on the new
 * instance. Each get() call creates a new presenter, because this factory caches nothing.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginRegistPresenter_Factory implements Factory<LoginRegistPresenter> {
  private final MembersInjector<LoginRegistPresenter> loginRegistPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<LoginRegistContract.View> viewProvider;

  public LoginRegistPresenter_Factory(
      MembersInjector<LoginRegistPresenter> loginRegistPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<LoginRegistContract.View> viewProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored as they are and only fail later, in get().
    assert loginRegistPresenterMembersInjector != null;
    this.loginRegistPresenterMembersInjector = loginRegistPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginRegistPresenter get() {  
    // Constructor injection comes first and member injection second, so injected fields are filled
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        loginRegistPresenterMembersInjector,
        new LoginRegistPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<LoginRegistPresenter> create(
      MembersInjector<LoginRegistPresenter> loginRegistPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<LoginRegistContract.View> viewProvider) {  
    return new LoginRegistPresenter_Factory(
        loginRegistPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
