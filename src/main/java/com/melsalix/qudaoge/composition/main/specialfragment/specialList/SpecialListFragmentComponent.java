/*
 * Declares the per-fragment component that depends on the app component, uses the special list
 * module, and injects a SpecialListFragment.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,modules = SpecialListPresenterModule.class)
public interface SpecialListFragmentComponent {
    void inject(SpecialListFragment fragment);
}
