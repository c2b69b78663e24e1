/*
 * Declares the injector for ForgetPasswordActivity, combining AppComponent's bindings with the
 * view supplied by ForgetPasswordPresenterModule.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = ForgetPasswordPresenterModule.class)
public interface ForgetPasswordFragmentComponent {
    void inject(ForgetPasswordActivity fragment);
}
