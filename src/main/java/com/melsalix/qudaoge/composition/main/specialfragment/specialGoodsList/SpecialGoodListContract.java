/*
 * Pairs the list screen's callbacks (first page, next page, error) with the presenter requests
 * that feed them, each keyed by an id and a page number.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import com.melsalix.qudaoge.entities.SpecialGoodsListBean;

public interface SpecialGoodListContract {

    interface View{

        void setBrandDetListData(SpecialGoodsListBean specialGoodsListBean);

        void setMoreData(SpecialGoodsListBean list);

        void setErrorView();

    }

    interface Presenter{

        public  void getSpecialGoodsListData(String id, final int page);

        public  void getMoreSpecialGoodsListData(String id, final int page);

    }

}
