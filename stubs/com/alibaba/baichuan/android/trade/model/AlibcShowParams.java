// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): how to show a trade page.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private OpenType openType = OpenType.Auto;
    private String clientType;
    private String backUrl;
    private String degradeUrl;

    public AlibcShowParams() {
    }

    public AlibcShowParams(OpenType openType, boolean isClose) {
        this.openType = openType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    /** The page opened instead when nothing takes the trade URL. */
    public String getDegradeUrl() {
        return degradeUrl;
    }

    public void setDegradeUrl(String degradeUrl) {
        this.degradeUrl = degradeUrl;
    }
}
