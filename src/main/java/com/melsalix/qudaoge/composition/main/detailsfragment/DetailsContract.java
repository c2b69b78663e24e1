package com.melsalix.qudaoge.composition.main.detailsfragment;

import com.melsalix.qudaoge.entities.DetailsBean;

/**
 *  商品详情业务接口类
 */
public interface DetailsContract {
    interface Presenter
    {
        /**
         * Argument order is uuid, id, jdId; all three are strings, so swapping them still
         * compiles.
         */
        void getGoodsDetListData(String uuid,String id,String jdId);//获得商品详情数据
        void getGoodsJdCoupons(String appId, String buid, String scene);//优惠券
    }

    interface View
    {
        void setGoodsDetListData(DetailsBean detailsBean);
        void setGoodsJdCoupon(DetailsBean.goodsCouponBean goodsCoupon);//优惠券
    }
}
