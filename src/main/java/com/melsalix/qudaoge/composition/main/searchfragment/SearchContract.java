/*
 * Pairs the search presenter's requests with view callbacks of matching names: title suggestions,
 * hot searches, first-page and further search results, and a goods coupon lookup. Each callback
 * takes the bean type for that result, and setErrorView takes no data.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import com.melsalix.qudaoge.entities.HomeIndex;
import com.melsalix.qudaoge.entities.HotSearchBean;

public interface SearchContract {
    interface Presenter {
        void getTitleSearch(String keyWord);

        void getHotsearch();

        /**
         * page and pagemore page the result list; getSearchMoreContent takes the same pair.
         */
        void getSearchContent(String keyword,String goods_mold,String order,int  page,int pagemore);

        /**
         * Takes the same keyword, goods_mold, order and paging arguments as getSearchContent; its
         * result type matches setSearchMoreContent, not setSearchContent.
         */
        void getSearchMoreContent(String keyword,String goods_mold,String order,int page,int pagemore);

        void getGoodsCoupon(String goodsId);
    }

    interface View {
        void setTitleSearch(HotSearchBean.SearchTitleBean data);

        void setHotsearch(HotSearchBean data);

        void setSearchContent(HotSearchBean.SearchGoods data);

        void setSearchMoreContent(HotSearchBean.SearchGoods data);

        void setGoodsCoupon(HomeIndex.ItemInfoListBean.ItemContentGoodsListBean data);
        void setErrorView();
    }
}
