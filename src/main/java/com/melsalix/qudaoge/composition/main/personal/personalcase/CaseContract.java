/*
 * Pairs the withdrawal screen with its presenter: the presenter sends withdrawal and code
 * requests, and the view receives each parsed reply through a matching set method.
 */
package com.melsalix.qudaoge.composition.main.personal.personalcase;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface CaseContract {
    interface View  {
        //显示网络数据

        void setCaseMoneyResult(CheckResultBean result);

        void setCodeDate(CheckResultBean result);
    }

    interface Presenter  {
        void caseMoney(String id,String casemoney,String code,String password);
        void getCodeDate(String mobile);
    }

}
