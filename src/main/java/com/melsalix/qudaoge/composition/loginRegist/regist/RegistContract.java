/*
 * Splits the register screen into a Presenter that starts requests and a View that receives their
 * parsed results.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

import com.melsalix.qudaoge.entities.CheckResultBean;

/**
 * Each View callback receives the server's CheckResultBean for the matching Presenter request.
 */
public interface RegistContract {
    /**
     * Each callback receives one parsed reply, possibly null, as passed on by the presenter.
     */
    interface View {
        void setWechatUserAvailable(CheckResultBean result);
        void setRegistDate(CheckResultBean result);
        void setUserAvailable(CheckResultBean result);
        void setCodeDate(CheckResultBean result);
        void setInvacodeDate(CheckResultBean result);
    }

    /**
     * Every method returns nothing; results arrive later through the View.
     */
    interface Presenter {
        void getUserAvailable(String phone);
        void getCodeDate(String phone);
        /**
         * All four values are sent to the server as given.
         */
        void getRegistDate(String phone, String password, String code, String type);
        void getWechatUserAvailable(String unionid);
    }
}
