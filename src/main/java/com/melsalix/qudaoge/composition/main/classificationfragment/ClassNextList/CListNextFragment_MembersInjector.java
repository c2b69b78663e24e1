/*
 * Fills CListNextFragment's presenter field from a provider. The component that creates this
 * injector supplies the provider, and each injectMembers call asks it for a presenter.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CListNextFragment_MembersInjector implements MembersInjector<CListNextFragment> {
  private final Provider<CListNextPresenter> mPresenterProvider;

  public CListNextFragment_MembersInjector(Provider<CListNextPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CListNextFragment> create(Provider<CListNextPresenter> mPresenterProvider) {
    return new CListNextFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CListNextFragment instance) {
    // A null screen fails at once with NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets the field from a given provider without the null check.
   */
  public static void injectMPresenter(CListNextFragment instance, Provider<CListNextPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
