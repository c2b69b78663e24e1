/*
 * Contract between the password screen and its presenter: the presenter issues the update and code
 * requests, and the view receives each parsed CheckResultBean.
 */
package com.melsalix.qudaoge.composition.main.personal.password;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface PasswordContract {

    interface View {
        void setUpdatePasswordResult(CheckResultBean result);
        void setCodeDate(CheckResultBean result);
    }

    interface Presenter {
        void updatePassword(String id,String phone, String code, String password);
        void getCodeDate(String phone);
    }

}
