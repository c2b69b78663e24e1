/*
 * Pairs the goods list screen with its presenter. The presenter loads a page by number, either the
 * first page or a following one, and answers through setBrandDetListData, setMoreData or
 * setErrorView.
 */
package com.melsalix.qudaoge.composition.main.newfragment;

import com.melsalix.qudaoge.entities.BrandDesListBean;

public interface NewGoodsListContract {
    interface View {

        void setBrandDetListData(BrandDesListBean index);

        void setErrorView();

        void setMoreData(BrandDesListBean index);


    }

    interface Presenter {

        void getBrandDetListData(int page);
       void getMoreData(int page);


    }


}
