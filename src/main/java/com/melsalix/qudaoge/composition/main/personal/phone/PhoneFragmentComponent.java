/*
 * Declares the component that injects PhoneActivity from an AppComponent dependency plus
 * PhonePresenterModule; DaggerPhoneFragmentComponent implements it.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = PhonePresenterModule.class)
public interface PhoneFragmentComponent {

  void inject(PhoneActivity activity);

}
