/*
 * Dagger component, built on AppComponent and the presenter module, that injects
 * LoginRegistActivity.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = LoginRegistPresenterModule.class)
public interface LoginRegistFragmentComponent {
    void inject(LoginRegistActivity activity);
}
