/*
 * Pairs the requests PhoneActivity makes of its presenter with the view callbacks the presenter
 * answers; each Presenter method has a matching View method that receives the parsed server
 * result.
 */
package com.melsalix.qudaoge.composition.main.personal.phone;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface PhoneContract {

  interface Presenter {
    void updatePhone(String id,String mobile,String code);
    void getUserAvailable(String mobile);
    void getCodeDate(String mobile);
  }

  interface View {
    void setUpdatePhoneResult(CheckResultBean result);
    void setCodeDate(CheckResultBean result);
    void setUserAvailable(CheckResultBean result);
  }
}
