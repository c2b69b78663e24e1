/*
 * Dagger component scoped @PerFragment that takes its dependencies from AppComponent and the view
 * from BindingPhonePresenterModule, and uses them to fill BindingPhoneActivity's injected fields.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,
        modules = BindingPhonePresenterModule.class)
public interface BindingPhoneFragmentComponent {
    void inject(BindingPhoneActivity bindingPhoneActivity);
}
