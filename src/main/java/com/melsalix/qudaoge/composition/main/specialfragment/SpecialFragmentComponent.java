/*
 * Declares the injector for SpecialFragment, scoped per fragment, drawing DataManager from
 * AppComponent and the view from SpecialPresenterModule.
 */
package com.melsalix.qudaoge.composition.main.specialfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = SpecialPresenterModule.class)
public interface SpecialFragmentComponent {
    void inject(SpecialFragment fragment);
}
