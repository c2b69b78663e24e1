/*
 * Pairs the calls the screen makes (submit an application, fetch a user's role) with the callbacks
 * the presenter uses to return parsed results or to hide the progress dialog after an error.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface SpreadContract {
  interface View {
    void setSpread(CheckResultBean result);
    void setUserRole(CheckResultBean result);
    void hiddenProgressDialogView();
  }

  interface Presenter {
    void spread(String uid, String username, String role, String province, String city,
        String classify);
    void userRole(String uid);
  }
}
