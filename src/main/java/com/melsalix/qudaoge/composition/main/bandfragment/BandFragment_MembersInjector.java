/*
 * Sets BandFragment's injected presenter field from a Provider. injectMembers rejects a null
 * target with a NullPointerException before taking a presenter from the provider. injectPresenter
 * does the same assignment for a given provider without that check.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BandFragment_MembersInjector implements MembersInjector<BandFragment> {
  private final Provider<BandPresenter> presenterProvider;

  public BandFragment_MembersInjector(Provider<BandPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BandFragment> create(Provider<BandPresenter> presenterProvider) {
    return new BandFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BandFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which only works because this class is in
    // BandFragment's package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BandFragment instance, Provider<BandPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
