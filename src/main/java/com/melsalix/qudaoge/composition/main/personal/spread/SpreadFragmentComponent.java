/*
 * Declares the component that injects SpreadActivity, taking the DataManager from AppComponent and
 * the view from SpreadPresenterModule.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment @Component(dependencies = AppComponent.class, modules = SpreadPresenterModule.class)
public interface SpreadFragmentComponent {

  void inject(SpreadActivity fragment);
}
