/*
 * Dagger component scoped per fragment that builds BListPresenter from AppComponent's data manager
 * and the module's view, then injects it into BListFragment.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.bandList;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = BListPresenterModule.class)
public interface BListFragmentComponent {
  void inject(BListFragment meFragment);
}
