/*
 * Dagger component under the PerFragment scope that draws on AppComponent and LoginPresenterModule
 * to inject a LoginActivity.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,modules = LoginPresenterModule.class)
public interface LoginFragmentComponent {
    void inject(LoginActivity fragment);
}
