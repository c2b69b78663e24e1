// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): the result of a trade (never reported by the stand-in).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
