/*
 * Per-fragment-scoped Dagger component that injects BandFragment using AppComponent's bindings and
 * BandPresenterModule.
 */
package com.melsalix.qudaoge.composition.main.bandfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = BandPresenterModule.class)
public interface BandFragmentComponent {
    //Activity类名+inject(类名 xx);
    void inject(BandFragment fragment);
}
