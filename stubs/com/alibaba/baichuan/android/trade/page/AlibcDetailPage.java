// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): the detail page of a Taobao item.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {

    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getUrl() {
        return "https://item.taobao.com/item.htm?id=" + itemId;
    }
}
