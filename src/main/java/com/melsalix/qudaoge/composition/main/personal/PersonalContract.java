/*
 * Pairs a view that displays a UserBean with a presenter that loads user data by user id.
 */
package com.melsalix.qudaoge.composition.main.personal;

import com.melsalix.qudaoge.entities.UserBean;

public interface PersonalContract {
    interface View {

        void setUserData(UserBean userBean);
    }

    interface Presenter {

        void getUserData(String userId);
    }
}
