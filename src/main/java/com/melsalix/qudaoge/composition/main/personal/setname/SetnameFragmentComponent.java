/*
 * The Dagger component that takes the DataManager from AppComponent and the view from
 * SetnamePresenterModule, then fills SetnameActivity's injected fields.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = SetnamePresenterModule.class)
public interface SetnameFragmentComponent {
    void inject(SetnameActivity fragment);
}
