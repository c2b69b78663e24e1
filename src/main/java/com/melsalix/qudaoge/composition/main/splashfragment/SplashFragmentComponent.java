/*
 * Declares the splash screen's injector, built on AppComponent and SplashPresenterModule, whose
 * only job is to fill SplashFragment's fields.
 */
package com.melsalix.qudaoge.composition.main.splashfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = {AppComponent.class}, modules = SplashPresenterModule.class)
public interface SplashFragmentComponent {
    void inject(SplashFragment splashFragment);
}
