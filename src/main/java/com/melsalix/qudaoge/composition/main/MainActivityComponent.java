/*
 * A per-activity Dagger component that injects MainActivity using AppComponent's bindings plus
 * MainPresenterModule.
 */
package com.melsalix.qudaoge.composition.main;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = MainPresenterModule.class)
public interface MainActivityComponent {
    void inject(MainActivity activity);

}
