/*
 * Component scoped with PerFragment that draws on AppComponent and CasePresenterModule to fill
 * CaseActivity's presenter field.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = CasePresenterModule.class)
public interface CaseFragmentComponent {

    void inject(CaseActivity fragment);

}
