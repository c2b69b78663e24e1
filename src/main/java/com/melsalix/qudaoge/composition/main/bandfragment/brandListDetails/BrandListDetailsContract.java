/*
 * Pairs the brand detail screen with its presenter. The presenter loads a brand's goods by page
 * and reports back to the view as a first page, a further page or an error.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import com.melsalix.qudaoge.entities.BrandDesListBean;

public interface BrandListDetailsContract {
    interface  View{
        void  setBrandDetListData(BrandDesListBean listBrand);
        void  setMoreData(BrandDesListBean listBrand);
        void setErrorView();
    }

    interface Presenter{
        void getBrandDetListData(String  id, String  goods_class, int  page);
        void  getMoreData(String  id, String  goods_class, int  page);
    }
}
