/*
 * Writes a presenter into a fragment's package-visible mPresenter field, asking the provider again
 * on every call. injectMembers rejects a null fragment with a NullPointerException. The static
 * injectMPresenter skips that check and needs a non-null instance.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialOneListFragment_MembersInjector
    implements MembersInjector<SpecialOneListFragment> {
  private final Provider<SpecialOneListPresenter> mPresenterProvider;

  public SpecialOneListFragment_MembersInjector(
      Provider<SpecialOneListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialOneListFragment> create(
      Provider<SpecialOneListPresenter> mPresenterProvider) {
    return new SpecialOneListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialOneListFragment instance) {
    // Checking here first means a null fragment never triggers presenter creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SpecialOneListFragment instance, Provider<SpecialOneListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
