/*
 * Dagger module that hands the fragment, passed in at construction, to anything needing
 * BListContract.View, such as BListPresenter's constructor.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import dagger.Module;
import dagger.Provides;

@Module
public class BListPresenterModule {

  private BListContract.View view;

  public BListPresenterModule(BListContract.View view) {
    this.view = view;
  }

  @Provides BListContract.View providerMainContractView() {
    return view;
  }
}
