// Stand-in for Alibaba Baichuan (com.alibaba.baichuan, service not rebuilt): how a trade page is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto,
    Native,
    H5
}
