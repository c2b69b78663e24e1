/*
 * Dagger component for NewGoodsListFragment, scoped with PerFragment. It takes its DataManager
 * from AppComponent and its view from NewGoodsListPresenterModule.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = NewGoodsListPresenterModule.class)
public interface NewGoodsListFragmentComponent {
    void inject(NewGoodsListFragment newGoodsListFragment);
}
