/*
 * Declares one fetch per server endpoint, returning Good, Order, Lunbo, User or RegistRsukt lists,
 * or a single Money or RegistRsukt. Every input is a string that TestEngineImpl sends as a query
 * value, and its methods block until the reply is parsed, so callers run them off Android's main
 * thread.
 */
package com.melsalix.qudaoge.engine;

import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.bean.Lunbo;
import com.melsalix.qudaoge.bean.Money;
import com.melsalix.qudaoge.bean.Order;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.bean.User;

import java.util.List;

/**
 * 放所有的网络请求
 */
public interface TestEngine {
    List<Good> getServiceInfo(String typesource, String adzoneId, String page, String taobaopage);

    List<Order> getOrderlist(String page, String userid, String order_state, String etime, String stime, String source, String jibie);

    Money getMoneyInfo(String userid);

    RegistRsukt getUserInfo(String userid);

    List<User> getUserList(String userid);

    List<Good> getRenqiGoodsInfo(String typesource, String adzoneId, String page, String taobaopage);

    List<Good> getBaicaiGoodsInfo(String typesource, String page);

    List<Good> getPinpaiGoodsInfo(String typesource, String page);

    /**
     * isdaili travels as is_daili beside the search text.
     */
    List<Good> getSearchGoodsInfo(String typesource, String adzoneId, String page, String searchName, String isdaili);

    List<Good> getFenleiGoodsInfo(String typesource, String page, String searchName);

    List<Lunbo> getlunbo();

    List<RegistRsukt> getMetuandui(String uid, String jibie, String page);

}
