/*
 * Pairs the list screen's callbacks with the presenter's requests: getCaseListData answers through
 * setCaswListData or setErrorView, and getMoreData answers through setMoreData.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcaselist;

import com.melsalix.qudaoge.entities.CaseListBean;

public interface CaseListContract {
    interface View{
        void setCaswListData(CaseListBean list);

        void setMoreData(CaseListBean list);

        void setErrorView();
    }
    interface Presenter{
        void getCaseListData(String id,int page);

        void getMoreData(String id, int page);
    }
}
