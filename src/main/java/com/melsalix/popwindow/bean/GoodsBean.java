/*
 * Data holder for a typed group of goods: type labels the group, and the list carries one item
 * object per product with every server field kept as a plain string.
 */
package com.melsalix.popwindow.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsBean {

    public String type;

    public List<ItemContentGoodsListBean> itemContentGoodsListBean;

    /**
     * Only the item type implements Serializable, so a single item can be passed through Java
     * serialization on its own while the outer holder cannot.
     */
    public static class ItemContentGoodsListBean implements Serializable {

        public String goods_id_code;
        public String goods_id;
        public String goods_name;
        public String goods_price;
        public String actual_price;
        public String coupon_price;
        public String goods_img;
        public String goods_mold;
        public String goods_num;
        public String commission;
        public String coupon;
        public String searchmore;
        public String goods_model_title;
    }
}
