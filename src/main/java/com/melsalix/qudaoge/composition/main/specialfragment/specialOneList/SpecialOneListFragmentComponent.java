/*
 * Declares the fragment-scoped injector for SpecialOneListFragment, taking the data manager from
 * AppComponent and the view from SpecialOneListPresenterModule.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,modules = SpecialOneListPresenterModule.class)
public interface SpecialOneListFragmentComponent {

    void inject(SpecialOneListFragment teamListFragment);

}
