/*
 * Contract between the login screen and its presenter. Each Presenter request has a View callback
 * with a matching name that takes a CheckResultBean. LoginActivity implements View and calls the
 * Presenter from its input streams, click handlers and WeChat listener.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface LoginContract {
    interface View {
        void setWechatUserAvailable(CheckResultBean result);
        void setLoginDate(CheckResultBean result);
        void setUserAvailable(CheckResultBean result);
        void setCodeDate(CheckResultBean result);
    }

    interface Presenter {
        /**
         * LoginActivity passes the WeChat unionid here.
         */
        void getWechatUserAvailable(String unionid);
        void getLoginDate(String phone, String code, String loginType);
        void getUserAvailable(String phone);
        void getCodeDate(String phone);
    }
}
