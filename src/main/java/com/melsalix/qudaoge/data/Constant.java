/*
 * View-type codes that HomeIndex.ItemInfoListBean.getItemType returns, one per home-page section
 * string; each code differs from the others, so the sections can be told apart by number.
 */
package com.melsalix.qudaoge.data;

public class Constant {
    public static final int TYPE_TOP_BANNER = 0xff01;   //头部Banner
    public static final int TYPE_ICON_LIST = 0xff02;    //图标按钮
    public static final int TYPE_BRAND = 0xff03;        //品牌推荐
    public static final int TYPE_SPECIAL = 0xff04;      //精选好货
    public static final int TYPE_MIDDLE_BANNER = 0xff5; //中部Banner
    public static final int GOODS_LIST = 0xff6;        //商品列表
}
