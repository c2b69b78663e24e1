/*
 * Pairs the view callbacks, which receive a FindsBean, with the presenter calls that request find
 * data and more data.
 */
package com.melsalix.qudaoge.composition.main.findfragment;

import com.melsalix.qudaoge.entities.FindsBean;

public interface FindContract  {
    interface View {
        void setFindData(FindsBean findsBean);

        void setMoreData(FindsBean findsBean);
    }

    interface Presenter {
        void getFindData();

        void getMoreFindData();
    }
}
