/*
 * Dagger module that hands the OrderContract.View given to its constructor to whatever has that
 * view injected.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

import dagger.Provides;

@dagger.Module
public class OrderPresenterModule {
    private OrderContract.View view;

    public OrderPresenterModule(OrderContract.View view) {
        this.view = view;
    }

    @Provides
    OrderContract.View providerMainContractView() {
        return view;
    }
}
