/*
 * Models the home page response: an optional pop-up activity, a status code and an ordered list of
 * sections. Each section names its kind in itemType, which getItemType turns into a Constant view
 * type, and it holds content entries or goods entries. The goods bean is shared with the
 * classification, detail, brand and search models, and it is Serializable together with its
 * we_app_info field.
 */
package com.melsalix.qudaoge.entities;

import com.melsalix.common.base.baseadapter.entity.MultiItemEntity;
import com.melsalix.qudaoge.data.Constant;

import java.io.Serializable;
import java.util.List;

public class HomeIndex {
    public ActivityPop activityPop;
    public String code;
    public List<ItemInfoListBean> itemInfoList;

    /**
     * Uses the label "GoodsBean" and leaves activityPop out; only code and itemInfoList appear in
     * the output.
     */
    @Override
    public String toString() {
        return "GoodsBean{" +
                "code='" + code + '\'' +
                ", itemInfoList=" + itemInfoList +
                '}';
    }

    public static class ItemInfoListBean implements MultiItemEntity {
        public String module;
        public String itemType;
        public List<ItemContentListBean> itemContentList;
        public List<ItemContentGoodsListBean> itemContentGoodsListBean;

        /**
         * Compares itemType against each known string in turn; "goods_list" and every unknown or
         * null value both end on GOODS_LIST, so "foo" also gives GOODS_LIST.
         */
        @Override
        public int getItemType() {
            if ("topBanner".equals(itemType)) {
                return Constant.TYPE_TOP_BANNER;
            } else if ("iconList".equals(itemType)) {
                return Constant.TYPE_ICON_LIST;
            } else if ("special".equals(itemType)) {
                return Constant.TYPE_SPECIAL;
            } else if ("brand".equals(itemType)) {
                return Constant.TYPE_BRAND;
            } else if ("type_middleBanner".equals(itemType)) {
                return Constant.TYPE_MIDDLE_BANNER;
            } else if ("goods_list".equals(itemType)) {
                return Constant.GOODS_LIST;
            }
            return Constant.GOODS_LIST;
        }

        /**
         * Every section spans 4.
         */
        public int getSpanSize() {
            return 4;
        }

        public static class ItemContentListBean {

            public String clickUrl;
            public String type;
            public String imageUrl;
            public String itemSubTitle;
            public String itemBackgroundImageUrl;
            public String itemSubscript;
            public String itemRecommendedLanguage;
            public String itemTitle;
        }

        /**
         * 下面是商品列表
         */
        public static class ItemContentGoodsListBean implements Serializable {
            /**
             * The enclosing class is Serializable, so a goods item can go through Java
             * serialization; every non-transient field must then be serializable too, and each of
             * them is either a String or we_app_info.
             */
            public String goods_id_code;
            public String goods_name;
            public String goods_price;
            public String goods_model_title;
            public String goods_img;
            public String coupon_price;
            public String goods_num;
            public String goods_id;
            public String actual_price;
            public String commission;
            public String goods_mold;
            public String goods_info;         //商品描述信息
            /**
             * we_app_info implements Serializable; a field of a type that does not would make
             * serializing a goods item with that field set throw NotSerializableException.
             */
            public we_app_info we_app_info;
            public String tkl;
            public String coupon;
            public String searchmore;

        }


        public static class we_app_info implements Serializable {
            public String app_id;
            public String user_name;
            public String title;
            public String page_path;
            public String we_app_icon_url;
            public String source_display_name;
            public String banner_url;
            public String desc;
        }
    }

    /**
     * Carries the same five fields as SplashBean: name, type, imageUrl, parameters and
     * parameterkey.
     */
    public static class ActivityPop {

        public String name;
        public String type;
        public String imageUrl;
        public String parameters;
        public String parameterkey;
    }
}
