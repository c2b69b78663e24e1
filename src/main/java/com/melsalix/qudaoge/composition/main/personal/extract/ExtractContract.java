package com.melsalix.qudaoge.composition.main.personal.extract;

import com.melsalix.qudaoge.entities.UserBean;

/**
 * Mvp
 * Presenter 一般由 presenter 实现,由 activity 调用
 * View 由 activity 实现,由 presenter 回调
 */
public interface ExtractContract {

    /**
     * getUserData sends a user id. The result comes back through View.setUserData.
     */
    interface Presenter {
        /**
         * 获取用户资料
         * */
        void getUserData(String userId);

    }

    interface View {

        /**
         * 显示用户资料
         * */
        void setUserData(UserBean userData);

    }
}
