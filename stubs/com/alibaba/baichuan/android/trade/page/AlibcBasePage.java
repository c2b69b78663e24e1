// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): a trade page, by its URL.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

    public abstract String getUrl();
}
