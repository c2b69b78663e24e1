/*
 * Builds a new SetnamePresenter on each get(). It resolves the DataManager and view providers at
 * that moment, passes them to the constructor, then runs the members injector on the new instance.
 * In DaggerSetnameFragmentComponent that injector is MembersInjectors.noOp(), so the constructor
 * arguments are all the presenter receives. Each get() creates a separate presenter; nothing is
 * cached. The constructor asserts non-null providers, and those checks run only when assertions
 * are enabled.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetnamePresenter_Factory implements Factory<SetnamePresenter> {
  private final MembersInjector<SetnamePresenter> setnamePresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SetnameContract.View> viewProvider;

  public SetnamePresenter_Factory(
      MembersInjector<SetnamePresenter> setnamePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SetnameContract.View> viewProvider) {
    assert setnamePresenterMembersInjector != null;
    this.setnamePresenterMembersInjector = setnamePresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SetnamePresenter get() {
    // Arguments are evaluated before the injector runs, so any injected fields are set on a
    // presenter that has already been constructed.
    return MembersInjectors.injectMembers(
        setnamePresenterMembersInjector,
        new SetnamePresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<SetnamePresenter> create(
      MembersInjector<SetnamePresenter> setnamePresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<SetnameContract.View> viewProvider) {
    return new SetnamePresenter_Factory(
        setnamePresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
