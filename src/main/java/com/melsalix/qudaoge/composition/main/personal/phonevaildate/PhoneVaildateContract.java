/*
 * Pairs the presenter's requests for a verification code and for its validation with the view
 * callbacks that receive each CheckResultBean.
 */
package com.melsalix.qudaoge.composition.main.personal.phonevaildate;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface PhoneVaildateContract {
    interface Presenter {
        void getCodeDate(String phone);
        void valiCode(String id,String phone,String code);
    }
    interface View {
        void setCodeDate(CheckResultBean result);
        void setValiCodeResult(CheckResultBean result);
    }

}
