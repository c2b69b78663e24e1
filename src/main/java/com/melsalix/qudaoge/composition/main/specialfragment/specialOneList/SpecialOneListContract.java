/*
 * Pairs the list screen's two view callbacks, one for a first page and one for appended pages,
 * with the presenter requests, each taking a category and page.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialOneList;

import com.melsalix.qudaoge.entities.SpecialListBean;

public interface SpecialOneListContract {

    interface View{
        void setSpecialListData(SpecialListBean special);
        void setMoreData(SpecialListBean special);
    }

    interface Presenter{
        void getSpecialListData(String category,int page);
        void getMoreSpecialListData(String category,int page);
    }

}
