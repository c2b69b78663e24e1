/*
 * Declares the graph that injects a SetupFragment, drawing DataManager from AppComponent and the
 * view from SetupPresenterModule.
 */
package com.melsalix.qudaoge.composition.main.personal.setup;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,modules = SetupPresenterModule.class)
public interface SetupFragmentComponent {
   void inject(SetupFragment fragment);
}
