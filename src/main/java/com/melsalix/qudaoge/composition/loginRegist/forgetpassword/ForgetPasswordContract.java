/*
 * Pairs the screen's presenter requests with view callbacks. A password update, a code request and
 * an availability check each return a parsed CheckResultBean to the matching View method.
 */
package com.melsalix.qudaoge.composition.loginRegist.forgetpassword;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface ForgetPasswordContract {

    interface View {
        void setUpdatePasswordResult(CheckResultBean result);
        void setCodeDate(CheckResultBean checkResultBean);
        void setUserAvailable(CheckResultBean result);
    }

    interface Presenter {
        void updatePassword(String mobile, String code, String password);
        void getCodeDate(String mobile);
        void getUserAvailable(String phone);
    }

}
