/*
 * Declares the component that injects the binding activity, using the presenter module and taking
 * the data manager from the app component.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,modules = ZhifubaoPresenterModule.class)
public interface ZhifubaoFragmentComponent {
    void inject(ZhifubaoActivity zhifubaoActivity);
}
