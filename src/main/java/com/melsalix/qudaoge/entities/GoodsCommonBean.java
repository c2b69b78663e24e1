package com.melsalix.qudaoge.entities;

/**
 * Flat goods record with prices as strings; in the sample, goods_price 99 − coupon_price 60 =
 * actual_price 39.
 */
public class GoodsCommonBean {
    /**
     * actual_price : 39
     * commission : 2.34
     * goods_id : ap530375335
     * goods_id_code : jd
     * goods_img : http://img.3.cn/jfs/t6463/233/331541607/416682/4e631af9/59212ddfN45ef40d8.jpg
     * goods_name : Kuangs速干衣t恤男短袖速干干爽透气修身运动跑步健身服装夏季薄款休闲装男士
     * goods_num : 0
     * goods_price : 99
     * coupon_price : 60
     */

    public String actual_price;
    public String commission;
    public String goods_id;
    public String goods_id_code;
    public String goods_img;
    public String goods_name;
    public String goods_num;
    public String goods_price;
    public String coupon_price;

}
