/*
 * Dagger module that holds the order list view given at construction and supplies it wherever
 * OrderListContract.View is injected.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderListPresenterModule {
    private OrderListContract.View view;

    public OrderListPresenterModule(OrderListContract.View view) {
        this.view = view;
    }

    @Provides
    OrderListContract.View providerMainContractView() {
        return view;
    }
}
