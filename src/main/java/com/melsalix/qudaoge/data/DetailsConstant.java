/*
 * View-type codes that DetailsBean.ItemInfoListBean.getItemType returns; DETAILS_GOODS_RECOMMEND
 * is also the result for any unmatched itemType, null included.
 */
package com.melsalix.qudaoge.data;

public class DetailsConstant {
    public static final int DETAILS_GOODS_IMAGES = 0xff50;         //商品图
    public static final int DETAILS_GOODS_INFO = 0xff51;           //商品简介
    public static final int DETAILS_GOODS_LIST = 0xff52;           //商品列表
    public static final int DETAILS_GOODS_RECOMMEND = 0xff53;      //商品推荐
}
