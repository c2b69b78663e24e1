/*
 * Creates InvatationPresenter instances. Each get() builds a new presenter from what the
 * DataManager and view providers return at that moment, then passes it through the members
 * injector, which the component sets to a no-op. Nothing is cached, so every call returns a
 * separate presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvatationPresenter_Factory implements Factory<InvatationPresenter> {
  private final MembersInjector<InvatationPresenter> invatationPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<InvatationContract.View> viewProvider;

  public InvatationPresenter_Factory(
      MembersInjector<InvatationPresenter> invatationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<InvatationContract.View> viewProvider) {
    assert invatationPresenterMembersInjector != null;
    this.invatationPresenterMembersInjector = invatationPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InvatationPresenter get() {
    // The constructor arguments are fetched in order, DataManager first and then the view;
    // injectMembers returns the same instance after injecting it.
    return MembersInjectors.injectMembers(
        invatationPresenterMembersInjector,
        new InvatationPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<InvatationPresenter> create(
      MembersInjector<InvatationPresenter> invatationPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<InvatationContract.View> viewProvider) {
    return new InvatationPresenter_Factory(
        invatationPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
