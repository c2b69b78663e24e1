/*
 * Per-fragment scoped Dagger component that takes its DataManager from AppComponent and the view
 * from SpecialGoodListPresenterModule to inject the list screen.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,modules = SpecialGoodListPresenterModule.class)
public interface SpecialGoodListFragmentComponent {
    void inject(SpecialGoodListFragment dialog);
}
