/*
 * Fragment-scoped component that depends on AppComponent, uses OrderPresenterModule, and only
 * injects OrderFragment.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = OrderPresenterModule.class)
public interface OrderFragmentComponent {
    void inject(OrderFragment orderFragment);
}
