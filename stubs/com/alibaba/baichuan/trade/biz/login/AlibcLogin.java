// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): Taobao sign-in. Nobody is signed in, and showLogin reports failure.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "Taobao sign-in is not available");
    }
}
