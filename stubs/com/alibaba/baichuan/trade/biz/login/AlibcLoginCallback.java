// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): told how a Taobao sign-in ended.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int code);

    void onFailure(int code, String msg);
}
