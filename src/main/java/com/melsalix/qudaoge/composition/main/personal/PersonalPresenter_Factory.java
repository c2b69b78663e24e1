/*
 * Builds PersonalPresenter instances for Dagger. Each get asks the two providers for a DataManager
 * and a View, constructs a new presenter, runs the members injector on it, and returns it. create
 * is a static shortcut for the constructor.
 */
package com.melsalix.qudaoge.composition.main.personal;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  /**
   * Runs after construction, so any field or method injection on PersonalPresenter sees an object
   * whose constructor arguments are already set.
   */
  private final MembersInjector<PersonalPresenter> personalPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PersonalContract.View> viewProvider;

  public PersonalPresenter_Factory(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PersonalContract.View> viewProvider) {
    assert personalPresenterMembersInjector != null;
    this.personalPresenterMembersInjector = personalPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonalPresenter get() {
    // Constructor injection comes first and member injection second. injectMembers returns the
    // same instance, so a fresh presenter is produced on every call.
    return MembersInjectors.injectMembers(
        personalPresenterMembersInjector,
        new PersonalPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<PersonalPresenter> create(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<PersonalContract.View> viewProvider) {
    return new PersonalPresenter_Factory(
        personalPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
