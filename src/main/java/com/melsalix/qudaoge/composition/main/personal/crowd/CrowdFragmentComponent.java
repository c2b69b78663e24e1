/*
 * Dagger component, scoped per fragment, that builds on the app component and injects
 * CrowdActivity using the presenter module.
 */
package com.melsalix.qudaoge.composition.main.personal.crowd;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = {CrowdPresenterModule.class})
public interface CrowdFragmentComponent {

     void inject(CrowdActivity crowdActivity);
}
