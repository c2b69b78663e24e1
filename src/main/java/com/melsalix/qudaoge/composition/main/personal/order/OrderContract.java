/*
 * Pairs the order screen's callback for receiving a user with the presenter call that fetches one
 * by id.
 */
package com.melsalix.qudaoge.composition.main.personal.order;

import com.melsalix.qudaoge.entities.UserBean;

public interface OrderContract {
    interface View {
        void setUserData(UserBean userBean);
    }

    interface Presenter {
        void getUserData(String id);
    }
}
