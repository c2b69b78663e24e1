/*
 * Pairs a view that receives a first page, more rows or an error with a presenter that loads
 * orders by user, channel, state and time range, with a page number for more.
 */
package com.melsalix.qudaoge.composition.main.personal.order.orderlist;

import com.melsalix.qudaoge.entities.UserOrderBean;

public interface OrderListContract {

    interface View {

        void setUserOrderData(UserOrderBean result);

        void setMoreUserOrderData(UserOrderBean result);

        void setErrorView();

    }

    interface Presenter {
        void getUserOrderData(String userCode,String channelId,int orderState,String startTime,String endTime);
        void getMoreUserOrderData(String userCode,String channelId,int orderState,String startTime,String endTime,int page);
    }
}
