/*
 * Dagger component that builds CListNextFragment's dependencies from AppComponent and
 * CListNextPresenterModule and injects them into the screen.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class,
        modules = CListNextPresenterModule.class)
public interface CListNextFragmentComponent {
    void inject(CListNextFragment moreListFragment);
}
