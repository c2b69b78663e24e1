/*
 * Pairs the presenter calls that load the first or a later page of specials with the view
 * callbacks that receive each result.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialList;

import com.melsalix.qudaoge.entities.SpecialListBean;

public interface SpecialListContract {
    interface Presenter {
        void getSpecialListData(String id, int page);

        void getMoreSpecialListData(String id, int page);
    }

    interface View {
        void setSpecialListData(SpecialListBean special);

        void setMoreData(SpecialListBean list);
    }
}
