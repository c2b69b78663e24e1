/*
 * Splits the binding screen into a view that shows server results and a presenter that sends the
 * binding and code requests.
 */
package com.melsalix.qudaoge.composition.main.personal.zhifub;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface ZhifubaoContract {

    interface View {
        void setZhifubaoAccountResult(CheckResultBean result) ;
        void setCodeDate(CheckResultBean result) ;
    }
    interface Presenter {
        void zhifubaoAccount(String id,String mobile, String aliname,String aliaccount, String usercode);
        void getCodeDate(String username);
    }
}
