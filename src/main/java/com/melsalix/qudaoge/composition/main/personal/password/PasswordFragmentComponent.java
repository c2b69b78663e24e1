/*
 * Dagger component that takes DataManager from AppComponent and the view from
 * PasswordPresenterModule to inject PasswordActivity.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = PasswordPresenterModule.class)
public interface PasswordFragmentComponent {

    void inject(PasswordActivity passwordActivity);
}
