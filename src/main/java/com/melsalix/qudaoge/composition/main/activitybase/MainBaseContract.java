/*
 * Pairs the requests a main-base presenter accepts with the view callbacks it answers on: each
 * search or Ouath request on Presenter has a matching setter on View that receives the parsed
 * bean.
 */
package com.melsalix.qudaoge.composition.main.activitybase;

import com.melsalix.qudaoge.entities.CheckResultBean;
import com.melsalix.qudaoge.entities.HotSearchBean;

public interface MainBaseContract {
    public static interface Presenter{
        void getSearchGoods(String keyword, String type);
        void getSearchGoods2(String keyword, String type);
        void getOuathResult(String url);
    }
    public static interface View {
        void setSearchGoods(HotSearchBean.SearchGoods bean);
        void setSearchGoods2(HotSearchBean.SearchGoods bean);
        void setOuathResult(CheckResultBean bean);

    }
}
