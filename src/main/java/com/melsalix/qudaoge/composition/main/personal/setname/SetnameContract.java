/*
 * Links the nickname screen and its presenter: the presenter takes an update request, and the view
 * receives the result.
 */
package com.melsalix.qudaoge.composition.main.personal.setname;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface SetnameContract {
    interface View {
        void setUsername(CheckResultBean result);
    }

    interface Presenter {
        void updateUsername(String id, String username);
    }
}
