// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): the affiliate (taoke) parameters of a trade page.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {

    public String pid;
    public String unionId;
    public String subPid;
    public String adzoneid;
    public Map<String, String> extraParams;

    public AlibcTaokeParams() {
    }

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }
}
