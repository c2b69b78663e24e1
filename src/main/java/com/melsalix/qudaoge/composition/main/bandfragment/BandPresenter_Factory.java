/*
 * Creates a new BandPresenter on each get(): it takes a DataManager and a BandContract.View from
 * its providers, passes them to the @Inject constructor and then runs the members injector on the
 * result. DaggerBandFragmentComponent supplies a no-op injector, so in that graph the second step
 * changes nothing.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import com.melsalix.common.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BandPresenter_Factory implements Factory<BandPresenter> {
  private final MembersInjector<BandPresenter> bandPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<BandContract.View> viewProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise null arguments are stored
   * without any check.
   */
  public BandPresenter_Factory(
      MembersInjector<BandPresenter> bandPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<BandContract.View> viewProvider) {
    assert bandPresenterMembersInjector != null;
    this.bandPresenterMembersInjector = bandPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BandPresenter get() {
    return MembersInjectors.injectMembers(
        bandPresenterMembersInjector,
        new BandPresenter(mDataManagerProvider.get(), viewProvider.get()));
  }

  public static Factory<BandPresenter> create(
      MembersInjector<BandPresenter> bandPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<BandContract.View> viewProvider) {
    return new BandPresenter_Factory(
        bandPresenterMembersInjector, mDataManagerProvider, viewProvider);
  }
}
