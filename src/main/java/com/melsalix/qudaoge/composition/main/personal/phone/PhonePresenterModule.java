/*
 * Supplies the PhoneContract.View given to its constructor to the component, which passes it to
 * PhonePresenter.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

import dagger.Module;
import dagger.Provides;

@Module
public class PhonePresenterModule {

  private PhoneContract.View view;

  public PhonePresenterModule(PhoneContract.View view) {
    this.view = view;
  }

  @Provides
  PhoneContract.View providerMainContractView() {
    // Returns the same view on every call; a null here is rejected by the factory's get.
    return view;
  }
}
