/*
 * Sets the mPresenter field of PersonalFragment from a PersonalPresenter provider. injectMembers
 * throws NullPointerException for a null fragment, while the static injectMPresenter assigns
 * without that check. Both call the provider's get once per injection.
 */
package com.melsalix.qudaoge.composition.main.personal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalFragment_MembersInjector implements MembersInjector<PersonalFragment> {
  private final Provider<PersonalPresenter> mPresenterProvider;

  public PersonalFragment_MembersInjector(Provider<PersonalPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalFragment> create(
      Provider<PersonalPresenter> mPresenterProvider) {
    return new PersonalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DaggerPersonalFragmentComponent.inject reaches this line, and it is where the fragment's
    // presenter comes from.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PersonalFragment instance, Provider<PersonalPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
