/*
 * Dagger component for MeFragment that depends on AppComponent, uses MePresenterModule and is
 * scoped with PerFragment; its one method injects a fragment.
 */
package com.melsalix.qudaoge.composition.main.mefragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = MePresenterModule.class)
public interface MeFragmentComponent {
    void inject(MeFragment mainActivity);
}
