/*
 * Declares a per-fragment scoped component that combines ExtractPresenterModule with AppComponent
 * and fills ExtractFragment's presenter field.
 */
package com.melsalix.qudaoge.composition.main.personal.extract;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

/**
 * Activity 中注解
 * */
@PerFragment
@Component(modules = ExtractPresenterModule.class,dependencies = AppComponent.class)
public interface ExtractFragmentComponent {

    void inject(ExtractFragment fragment);

}
