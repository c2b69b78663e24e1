/*
 * Models a goods detail page: a list of sections, the user's pid entries and a single goods
 * record. The itemType string of each section picks a DetailsConstant view type, and sections
 * reuse HomeIndex's goods bean for their goods info and goods lists. goodsInfo holds goods info
 * together with its images, and goodsCouponBean holds a coupon type and link.
 */
package com.melsalix.qudaoge.entities;

import com.melsalix.common.base.baseadapter.entity.MultiItemEntity;
import com.melsalix.qudaoge.data.DetailsConstant;

import java.util.List;

public class DetailsBean {

    public String code;
    public List<ItemInfoListBean> itemInfoList;
    public List<UserBean.UserPid> pidcontent;
    public HomeIndex.ItemInfoListBean.ItemContentGoodsListBean goods;

    /**
     * Prints only code and itemInfoList, under the label "HomeIndex"; pidcontent and goods are
     * left out.
     */
    @Override
    public String toString() {
        return "HomeIndex{" +
                "code='" + code + '\'' +
                ", itemInfoList=" + itemInfoList +
                '}';
    }

    public static class ItemInfoListBean implements MultiItemEntity {
        public String itemType;
        public HomeIndex.ItemInfoListBean.ItemContentGoodsListBean goodsinfo;
        public List<Small_images> small_images;
        public List<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean> itemContentList;

        /**
         * "images", "goodsinfo" and "goodslist" each map to their own code; any other value, null
         * included, falls through to DETAILS_GOODS_RECOMMEND.
         */
        @Override
        public int getItemType() {
            if ("images".equals(itemType)) {
                return DetailsConstant.DETAILS_GOODS_IMAGES;
            } else if ("goodsinfo".equals(itemType)) {
                return DetailsConstant.DETAILS_GOODS_INFO;
            } else if ("goodslist".equals(itemType)) {
                return DetailsConstant.DETAILS_GOODS_LIST;
            }
            return DetailsConstant.DETAILS_GOODS_RECOMMEND;
        }

        /**
         * Returns 4 for every section.
         */
        public int getSpanSize() {
            if ("goodsRecommendlist".equals(itemType)) {
            }
            return 4;
        }

        public static class Small_images {
            public String imageurl;
            /**
             * Wraps one image URL string, so a plain list of URLs can be turned into entries one
             * by one.
             */
            public Small_images(String des) {
                imageurl = des;
            }

            /**
             * Builds an entry with imageurl left null.
             */
            public Small_images() {
            }

        }


    }

    public static class goodsInfo {
        /**
         * goods_mold :
         * goods_img : http://img10.360buyimg.com/n1/jfs/t23152/238/1469522424/128101/12d806fc/5b0d357fN1ce55741.jpg
         * goods_name : 特级西湖龙井茶新茶嫩芽清香型绿茶明前茶叶礼盒散装60g
         * coupon_price : 20
         * goods_price : 89.00
         * goods_id : ap537148127
         * coupon_is_limit : 0
         * coupon_percent_price : 82
         * goods_id_code : jd
         * actual_price : 69
         * coupon_type : 0
         * coupon_percent : 93
         * goods_num : 10000
         * coupon : 20
         * we_app_info : []
         * coupon_is : 2
         * commission : 3.73
         * goods_info: '+++++++++++++++++++++++'
         */

        public HomeIndex.ItemInfoListBean.ItemContentGoodsListBean goodsinfo;
        /**
         * Reuses ItemInfoListBean.Small_images, so image entries here and in the section list are
         * the same type.
         */
        public List<ItemInfoListBean.Small_images> small_images;
    }

    public static class goodsCouponBean {

        public String type;
        public String link;
    }
}
