/*
 * One hot-search term with an id, a display name and a keyword, plus nested holders for lists of
 * search titles and for search results, which reuse the home goods bean.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class HotSearchBean {

    /**
     * id : 26
     * name : 优惠券
     * keyword : 优惠券
     */

    public String id;
    public String name;
    public String keyword;

    public static class SearchTitleBean {

        public List<SearchTitleContentBean> titleList;
    }

    public static class SearchTitleContentBean {

        public String title;
    }

    public static class SearchGoods {

        public List<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean> goodsList;
        /**
         * A type string is sent alongside the goods list.
         */
        public String type;
    }
}
