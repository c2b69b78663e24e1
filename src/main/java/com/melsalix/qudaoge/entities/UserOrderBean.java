/*
 * Order report response: a status code, one summary of totals in yjInfo, and a row per order, with
 * every value held as a string.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class UserOrderBean {

    /**
     * code : 0
     * yjInfo : {"countSj":"3.20","countLmSj":"0.00","countLdSj":"0.00","countLdYg":"0.00","countNmSj":"0","countNmYg":"2.0000"}
     * orderInfo : [{"xd_time":"2018/08/08","goods_name":"公度 男士休闲裤2018春季新款修身束脚裤百搭型男商务休闲长裤","jssj":"3.60","countSj":"3.6000","userid":"105","countYg":"1.8000","order_state":"预估订单","tgqd":"jd"}]
     */

    public String code;
    public YjInfo yjInfo;
    public List<OrderListInfo> orderInfo;

    /**
     * Amounts keep the scale they arrive with, such as "3.20" beside "2.0000", so use BigDecimal
     * rather than double when adding them.
     */
    public static class YjInfo {
        /**
         * countSj : 3.20
         * countLmSj : 0.00
         * countLdSj : 0.00
         * countLdYg : 0.00
         * countNmSj : 0
         * countNmYg : 2.0000
         */

        public String countSj;
        public String countLmSj;
        public String countLdSj;
        public String countLdYg;
        public String countNmSj;
        public String countNmYg;
    }

    /**
     * Per-order row; jssj "3.60" and countSj "3.6000" differ only in scale, so compare them as
     * numbers, not as text.
     */
    public static class OrderListInfo {
        /**
         * xd_time : 2018/08/08
         * goods_name : 公度 男士休闲裤2018春季新款修身束脚裤百搭型男商务休闲长裤
         * jssj : 3.60
         * countSj : 3.6000
         * userid : 105
         * countYg : 1.8000
         * order_state : 预估订单
         * tgqd : jd
         */

        public String xd_time;
        public String goods_name;
        public String jssj;
        public String countSj;
        public String userid;
        public String countYg;
        public String order_state;
        public String tgqd;
    }
}
