/*
 * Sets the mPresenter field of an InvatationFragment from a presenter provider. injectMembers
 * first rejects a null fragment; the static injectMPresenter does the same assignment without that
 * check.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvatationFragment_MembersInjector
    implements MembersInjector<InvatationFragment> {
  private final Provider<InvatationPresenter> mPresenterProvider;

  public InvatationFragment_MembersInjector(Provider<InvatationPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvatationFragment> create(
      Provider<InvatationPresenter> mPresenterProvider) {
    return new InvatationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvatationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      InvatationFragment instance, Provider<InvatationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
