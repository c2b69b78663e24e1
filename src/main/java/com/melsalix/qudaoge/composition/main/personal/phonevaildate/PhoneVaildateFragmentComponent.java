/*
 * Dagger component that takes the data manager from AppComponent and the view from
 * PhoneVaildatePresenterModule to inject PhoneVaildateActivity.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(
        dependencies = AppComponent.class,
        modules = PhoneVaildatePresenterModule.class)
public interface PhoneVaildateFragmentComponent {
    void inject(PhoneVaildateActivity mainFragment);
}
