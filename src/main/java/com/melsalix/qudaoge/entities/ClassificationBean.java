/*
 * Carries a classification page response: a status code, keyword entries, category entries and a
 * goods list. The goods list reuses HomeIndex's goods bean, so those items share its fields and
 * its Serializable support with home-page goods. The nested ItemContentGoodsBean is a flat record
 * of price and commission strings.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class ClassificationBean {

    /**
     * code : 0
     * itemContentGoodsBean : [{"actual_price":"39","commission":"2.34","goods_id":"ap530375335","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t6463/233/331541607/416682/4e631af9/59212ddfN45ef40d8.jpg","goods_name":"Kuangs速干衣t恤男短袖速干干爽透气修身运动跑步健身服装夏季薄款休闲装男士","goods_num":"0","goods_price":"99","coupon_price":"60"},{"actual_price":"22","commission":"1.32","goods_id":"ap555541766","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t2140/178/921084061/97962/904c7380/56dc827fN61466f05.jpg","goods_name":"钓鱼马 秋冬长袖钓鱼服套装男 户外透气速干服冰丝钓鱼衣 天钓青+银灰  XL 建议身高170-175cm，体重140-155斤","goods_num":"0","goods_price":"89","coupon_price":"67"},{"actual_price":"24","commission":"1.44","goods_id":"ap546455347","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t7234/8/2502294666/130300/2ffdee3f/599eacb2N8bd5a59c.jpg","goods_name":"登山服秋冬季外套男冬天女款防风防水运动户外冲锋衣服防寒软壳衣三合一","goods_num":"0","goods_price":"148","coupon_price":"124"},{"actual_price":"20","commission":"0","goods_id":"ap554198025","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t6328/308/306442289/609757/7bdf6c53/593e13f7N57f87447.jpg","goods_name":"防晒衣男冰丝薄款速干衣夏季透气超薄防紫外线皮肤衣釣鱼服户外登山服","goods_num":"0","goods_price":"199","coupon_price":"179"},{"actual_price":"23","commission":"1.38","goods_id":"ap528564506","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t6160/335/1939261915/289727/832f9ba3/5951659eNb65fe7f7.jpg","goods_name":"冲锋衣男三合一可脱卸加绒登山服女防水防风保暖冬季冲锋衣","goods_num":"0","goods_price":"219","coupon_price":"196"},{"actual_price":"18","commission":"0","goods_id":"ap535575961","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t6994/293/3084959649/247253/a5863962/59440010N9d959f30.jpg","goods_name":"护腕护臂手部护具男篮球腕关节护肘羽毛球乒乓球运动护护手腕护具","goods_num":"0","goods_price":"29","coupon_price":"11"},{"actual_price":"26","commission":"1.56","goods_id":"ap536269866","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t8608/281/202455273/158143/9857aaa8/59c775a7Ncaec9e4d.jpg","goods_name":"冲锋衣男女款秋冬加绒保暖登山服三合一冲锋服户外三防加厚运动服套装","goods_num":"0","goods_price":"339","coupon_price":"313"},{"actual_price":"30","commission":"1.8","goods_id":"ap537558394","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t6232/194/72003904/245215/98e00b39/594455d1Na60fc31b.jpg","goods_name":"文胸运动内衣女薄款大码跑步背心式高强度防震聚拢胸罩防下垂舒适","goods_num":"9999","goods_price":"209","coupon_price":"179"},{"actual_price":"31","commission":"1.86","goods_id":"ap537234424","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t7570/165/1562094616/262965/a1c4daa2/59a55fb3Nd8f79d1f.jpg","goods_name":"户外运动冲锋衣男防风加厚防水三合一两件套保暖登山服风衣秋冬季","goods_num":"0","goods_price":"199","coupon_price":"168"},{"actual_price":"15","commission":"0.9","goods_id":"ap55375759","goods_id_code":"jd","goods_img":"http://img.3.cn/jfs/t1/7629/4/12127/62355/5c6e0e37E855d1690/8b90937df7a7fd6a.jpg","goods_name":"李宁鸿志乒乓球拍双反碳王双面反胶套胶专业比赛球拍国手推荐 手柄弧形专业进攻\t BTN2（柔软海绵～反胶－双槽板-小弧圆）","goods_num":"9999","goods_price":"31","coupon_price":"16"}]
     * itemContentKeywordBean : [{"name":"防晒衣男"},{"name":"夏季专卖"},{"name":"春装连衣裙"},{"name":"专供"},{"name":"夏天衣服"},{"name":"户外专门"},{"name":"运动速干"},{"name":"动人"},{"name":"长裙"},{"name":"吖"}]
     */

    public String code;
    /**
     * One entry per search keyword; each carries only its name text.
     */
    public List<ItemContentKeywordBean> itemContentKeywordBean;
    /**
     * Category entries, each with an image, an id and a display name.
     */
    public List<ItemContentListBean> itemContentListBean;
    /**
     * Typed as HomeIndex.ItemInfoListBean.ItemContentGoodsListBean rather than the nested
     * ItemContentGoodsBean, so these goods also carry that class's extra fields such as tkl and
     * we_app_info, which stay null unless they are set.
     */
    public List<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean> itemContentGoodsBean;

    public static class ItemContentKeywordBean {
        /**
         * name : 防晒衣男
         */

        public String name;
    }

    public static class ItemContentListBean {

        public String photo;
        public String id;
        public String name;
    }

    /**
     * Flat goods record in which every amount and count is held as a String; convert them before
     * comparing or adding.
     */
    public static class ItemContentGoodsBean {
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
        /**
         * Commission is text, and "0" is a normal value in the sample, so test the parsed number
         * for zero rather than testing the field for null.
         */
        public String commission;
        public String goods_id;
        public String goods_id_code;
        public String goods_img;
        public String goods_name;
        /**
         * Sample values such as "0" and "9999" are text; parse them before any numeric use.
         */
        public String goods_num;
        /**
         * In the sample, goods_price 99 minus coupon_price 60 gives actual_price 39 (and 89 − 67
         * gives 22); the class only stores the three strings and keeps no such relation itself.
         */
        public String goods_price;
        public String coupon_price;
    }
}
