package com.melsalix.qudaoge.composition.loginRegist.regist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

/**
 * Dagger component scoped per fragment, built on AppComponent plus RegistPresenterModule.
 */
@PerFragment
@Component(dependencies = AppComponent.class,modules = RegistPresenterModule.class)
public interface RegistFragmentComponent {
    void inject(RegistActivity fragment);
}
