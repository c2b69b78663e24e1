/*
 * Fragment-scoped Dagger component that combines AppComponent bindings with HomePresenterModule to
 * inject MainHomeFragment.
 */
package com.melsalix.qudaoge.composition.main.homefragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = HomePresenterModule.class)
public interface HomeFragmentComponent {

    void inject(MainHomeFragment fragment);
}
