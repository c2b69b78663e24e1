/*
 * Ties the binding-phone screen to its presenter: each Presenter request has one View callback for
 * its parsed server result, so bindingPhone leads to setUpdatePhoneResult, getCodeDate to
 * setCodeDate, and getUserAvailable to setUserAvailable.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface BindingPhoneContract {
    interface View {
        void setUpdatePhoneResult(CheckResultBean result);

        void setCodeDate(CheckResultBean result);

        void setUserAvailable(CheckResultBean result);
    }

    interface Presenter {
        void bindingPhone(String unionid, String mobile, String code, String username, String avatar);

        void getCodeDate(String mobile);

        void getUserAvailable(String mobile);
    }
}
