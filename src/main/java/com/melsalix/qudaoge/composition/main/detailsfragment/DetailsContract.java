package com.melsalix.qudaoge.composition.main.detailsfragment;

import com.melsalix.qudaoge.entities.DetailsBean;

/**
 *  商品详情业务接口类
 */
public interface DetailsContract {
    interface Presenter
    {
        /**
         * Argument order is id, uid, page; all three are strings, so swapping them still
         * compiles.
         */
        void getGoodsDetListData(String id,String uid,String page);//获得商品详情数据
        void getGoodsJdCoupons(String jpid, String goods_id_code, String coupon);//优惠券
    }

    interface View
    {
        void setGoodsDetListData(DetailsBean detailsBean);
        void setGoodsJdCoupon(DetailsBean.goodsCouponBean goodsCoupon);//优惠券
    }
}
