/*
 * Models a brand list response as a status code plus entries, each holding brand details and its
 * own goods. Entries implement MultiItemEntity, so a multi-type list can ask each one for its view
 * type, and each entry also reports a span size.
 */
package com.melsalix.qudaoge.entities;

import com.melsalix.common.base.baseadapter.entity.MultiItemEntity;
import com.melsalix.qudaoge.data.BrandListConstant;

import java.util.List;

public class BrandListBean {

    public String code;
    public List<ItemInfoListBean> itemInfoList;

    public static class ItemInfoListBean implements MultiItemEntity {

        /**
         * The count arrives as text, so parse it before doing arithmetic with it.
         */
        public String count;
        public String description;
        public String id;
        public String logo;
        public String photo;
        public String name;
        public String itemType;
        public List<ItemContentListBean> itemContentList;

        /**
         * Returns BRANDLIST_TYPE_TITLE_LIST for every itemType, "brand" or anything else, so all
         * entries share one view type.
         */
        @Override
        public int getItemType() {
            if ("brand".equals(itemType)) {
            }
            return BrandListConstant.BRANDLIST_TYPE_TITLE_LIST;
        }

        /**
         * Returns 2 for "recommended_ware" and 4 for anything else; a null itemType also gives 4,
         * because equals is called on the literal and so never throws.
         */
        public int getSpanSize() {
            if ("recommended_ware".equals(itemType)) {
                return 2;
            }
            return 4;
        }

        public static class ItemContentListBean {

            public String goods_img;
            public String goods_price;
            public String goods_name;
            public String actual_price;
            public String goods_id;
            public String coupon_price;
            public String goods_id_code;

        }
    }
}
