/*
 * Holds the view given at construction and provides it as SpreadContract.View, so the presenter
 * gets the activity that built the component.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import dagger.Module;
import dagger.Provides;

@Module public class SpreadPresenterModule {
  private SpreadContract.View view;

  public SpreadPresenterModule(SpreadContract.View view){
    this.view = view;
  }

  @Provides
  SpreadContract.View providerMainContractView(){
    return view;
  }

}
