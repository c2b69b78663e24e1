/*
 * Per-fragment Dagger component that depends on AppComponent, uses FindPresenterModule and injects
 * a FindFragment's members.
 */
package com.melsalix.qudaoge.composition.main.findfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = FindPresenterModule.class)
public interface FindFragmentComponent {
    void inject(FindFragment findFragment);
}
