/*
 * Builds a new PasswordPresenter on each get call. It takes a DataManager and a
 * PasswordContract.View from their providers, passes them to the constructor, then runs the
 * members injector on the new object before returning it. Nothing is cached, so every get also
 * calls both providers again; create only builds this factory from the same three dependencies.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> passwordPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PasswordContract.View> viewProvider;

  public PasswordPresenter_Factory(
      MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PasswordContract.View> viewProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null dependency is
    // stored as given.
    assert passwordPresenterMembersInjector != null;
    this.passwordPresenterMembersInjector = passwordPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PasswordPresenter get() {
    // Constructor arguments are supplied first and member injection second, so injected members
    // land on an object whose constructor fields are already set.
    return MembersInjectors.injectMembers(
        passwordPresenterMembersInjector,
        new PasswordPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<PasswordPresenter> create(
      MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PasswordContract.View> viewProvider) {
    return new PasswordPresenter_Factory(
        passwordPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
