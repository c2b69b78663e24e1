/*
 * Declares the class list screen's view and presenter roles: the presenter fetches find data and
 * more find data, and the view receives each FindsBean.
 */
package com.melsalix.qudaoge.composition.main.classifcationlistfragment;

import com.melsalix.qudaoge.entities.FindsBean;

public interface ClassListContract {
    interface View{
        public void setFindData(FindsBean findsBean);

        void setMoreData(FindsBean findsBean);
    }
    interface Presenter{
        void getFindData();

        void getMoreFindData();
    }
}
