/*
 * Declares the injection graph for InvatationFragment, combining InvatationPresenterModule with
 * what AppComponent exposes, under the PerFragment scope.
 */
package com.melsalix.qudaoge.composition.main.personal.invatation;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(modules = InvatationPresenterModule.class,dependencies = AppComponent.class)
public interface InvatationFragmentComponent {
    void inject(InvatationFragment invatationFragment);
}
