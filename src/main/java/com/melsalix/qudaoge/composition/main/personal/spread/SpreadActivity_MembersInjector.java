/*
 * Sets SpreadActivity's presenter field from a presenter provider, through either injectMembers or
 * the static injectPresenter; each call asks the provider for a presenter.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadActivity_MembersInjector implements MembersInjector<SpreadActivity> {
  private final Provider<SpreadPresenter> presenterProvider;

  public SpreadActivity_MembersInjector(Provider<SpreadPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpreadActivity> create(Provider<SpreadPresenter> presenterProvider) {
    return new SpreadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpreadActivity instance) {
    // Gives a null activity a descriptive NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the activity for null.
   */
  public static void injectPresenter(SpreadActivity instance, Provider<SpreadPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
