/*
 * Declares a per-fragment component that injects OrderListFragment, using the application
 * component and the presenter module.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import com.melsalix.common.AppComponent;
import com.melsalix.common.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = OrderListPresenterModule.class)
public interface OrderListFragmentComponent {
    void inject(OrderListFragment orderListFragment);
}
