// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): told how opening a trade page ended.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
