/*
 * Declares the fragment-scoped component that needs an AppComponent and a PersonalPresenterModule
 * and injects PersonalFragment.
 */
package com.melsalix.qudaoge.composition.main.personal;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = PersonalPresenterModule.class)
public interface PersonalFragmentComponent {
    void inject(PersonalFragment fragment);
}
