/*
 * MVP contract for the WeChat login check: the presenter receives a unionid and reports the
 * server's CheckResultBean back to the view.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import com.melsalix.qudaoge.entities.CheckResultBean;

public interface LoginRegistContract {

    /**
     * 界面UI实现类必须实现View接口
     */
    interface View {
        void setUserAvailable(CheckResultBean result);
    }


    /**
     * Presenter层实现类必须实现Presenter接口
     */
    interface Presenter {
        void getUserAvailable(String wechat);
    }
}
