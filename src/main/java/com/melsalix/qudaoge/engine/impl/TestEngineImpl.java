/*
 * Fetches each kind of data by putting the arguments into query parameters, sending a blocking GET
 * to one endpoint per method, reading the body as text and parsing it with fastjson into a bean or
 * a list of beans. Results are kept in instance fields, and six goods methods write the same value
 * field. Every method returns its field even when the request or the parsing throws, so a failure
 * yields the last successful result held in that field, or null if there was none. Because
 * sendSync blocks, Android requires these calls to run off the main thread.
 */
package com.melsalix.qudaoge.engine.impl;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.bean.Good;
import com.melsalix.qudaoge.bean.Lunbo;
import com.melsalix.qudaoge.bean.Money;
import com.melsalix.qudaoge.bean.Order;
import com.melsalix.qudaoge.bean.RegistRsukt;
import com.melsalix.qudaoge.bean.User;
import com.melsalix.qudaoge.engine.TestEngine;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

public class TestEngineImpl implements TestEngine {
    /**
     * Written by getServiceInfo, getRenqiGoodsInfo, getBaicaiGoodsInfo, getPinpaiGoodsInfo,
     * getSearchGoodsInfo and getFenleiGoodsInfo. For example, if getRenqiGoodsInfo parses 20 goods
     * and a later getBaicaiGoodsInfo call throws, the second call returns those 20 goods from the
     * other endpoint.
     */
    private List<Good> value = null;
    /**
     * Each remaining field is written by exactly one method, starts as null and keeps that
     * method's last parsed result.
     */
    private List<Order> order = null;
    private List<Lunbo> lunbo = null;
    private RegistRsukt user = null;
    private Money money = null;
    private List<User> userlist = null;
    private List<RegistRsukt> tuanduivalue = null;

    @Override
    public List<Good> getServiceInfo(String typesource, String adzoneId, String page, String taobaopage) {
        // Each value goes into the URL query string under the key shown, and that key is what the
        // endpoint receives, so when changing a call, check the keys rather than the Java
        // parameter names.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("typesource", typesource);
        params.addQueryStringParameter("page", page);
        params.addQueryStringParameter("taobaopage", taobaopage);
        params.addQueryStringParameter("adzoneId", adzoneId);
        HttpUtils httpUtils = new HttpUtils(0);
        // A cache expiry of 0 keeps xUtils from answering this GET from its response cache, so
        // every call reaches the server.
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            // sendSync blocks the calling thread until the reply is read; any failure it throws
            // lands in the catch below.
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Gengxin/gengxin", params);
            String getString = rs.readString();
            // The body must be a JSON array whose objects bind to Good; a body that fails to parse
            // throws before the assignment, so value keeps its earlier list.
            value = JSON.parseArray(getString, Good.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        // null here means no method sharing value has parsed successfully yet, or the parser
        // itself returned null.
        return value;
    }

    @Override
    public List<Order> getOrderlist(String page, String userid, String order_state, String etime, String stime, String source, String jibie) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("page", page);
        // Keys differ from the Java names here: userid is sent as uid and jibie as rank.
        params.addQueryStringParameter("uid", userid);
        params.addQueryStringParameter("order_state", order_state);
        params.addQueryStringParameter("stime", stime);
        params.addQueryStringParameter("etime", etime);
        params.addQueryStringParameter("source", source);
        params.addQueryStringParameter("rank", jibie);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Order/order", params);
            String getString = rs.readString();
            // On a failed parse, order keeps the list from the previous successful getOrderlist
            // call.
            order = JSON.parseArray(getString, Order.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return order;
    }

    @Override
    public Money getMoneyInfo(String userid) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", userid);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Order/sum", params);
            String getString = rs.readString();
            // This endpoint's body is read as one JSON object, not an array, and bound to a single
            // Money.
            money = JSON.parseObject(getString, Money.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return money;
    }


    @Override
    public RegistRsukt getUserInfo(String userid) {
        RequestParams params = new RequestParams();
        // The userid argument goes out under the key phone.
        params.addQueryStringParameter("phone", userid);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "https://www.shop-api.example/index.php?s=/App/UserRegist/users", params);
            String getString = rs.readString();
            user = JSON.parseObject(getString
                    , RegistRsukt.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return user;
    }

    @Override
    public List<User> getUserList(String userid) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userid", userid);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/UserRegist/userList", params);
            String getString = rs.readString();
            // Parsed into a local first, so the field is replaced only after the size check below.
            List<User> userlist2 = JSON.parseArray(getString, User.class);
            // Case choice: a body of [] sets userlist to null and returns null, while a body with
            // 2 users stores and returns that 2-element list. If the parser returns null, size()
            // throws, the catch runs, and the previous list is returned.
            if (userlist2.size() > 0) {
                userlist = userlist2;
            } else {
                userlist = null;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return userlist;
    }

    @Override
    public List<Good> getRenqiGoodsInfo(String typesource, String adzoneId, String page, String taobaopage) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("typesource", typesource);
        params.addQueryStringParameter("page", page);
        params.addQueryStringParameter("taobaopage", taobaopage);
        params.addQueryStringParameter("adzoneId", adzoneId);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Rank/rank", params);
            String getString = rs.readString();
            // Overwrites the shared value field, so a later failing goods call from any of the six
            // methods returns this list.
            value = JSON.parseArray(getString, Good.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    @Override
    public List<Good> getBaicaiGoodsInfo(String typesource, String page) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("typesource", typesource);
        params.addQueryStringParameter("page", page);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Baicai/baicai", params);
            String getString = rs.readString();
            value = JSON.parseArray(getString, Good.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    @Override
    public List<Good> getPinpaiGoodsInfo(String typesource, String page) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("typesource", typesource);
        params.addQueryStringParameter("page", page);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Type/type", params);
            String getString = rs.readString();
            value = JSON.parseArray(getString, Good.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    @Override
    public List<Good> getSearchGoodsInfo(String typesource, String adzoneId, String page, String searchName, String isdaili) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("typesource", typesource);
        params.addQueryStringParameter("page", page);
        // searchName is sent under search and isdaili under is_daili, next to the page and
        // adzoneId.
        params.addQueryStringParameter("search", searchName);
        params.addQueryStringParameter("adzoneId", adzoneId);
        params.addQueryStringParameter("is_daili", isdaili);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Search/search", params);
            String getString = rs.readString();
            value = JSON.parseArray(getString, Good.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    @Override
    public List<Good> getFenleiGoodsInfo(String typesource, String page, String searchName) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("typesource", typesource);
        params.addQueryStringParameter("page", page);
        // Uses the same search key as getSearchGoodsInfo, but sends neither adzoneId nor is_daili.
        params.addQueryStringParameter("search", searchName);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Fenlei/fenlei", params);
            String getString = rs.readString();
            value = JSON.parseArray(getString, Good.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    @Override
    public List<Lunbo> getlunbo() {
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            // This request carries no parameters, so it uses the sendSync overload without
            // RequestParams.
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Gengxin/carousel");
            String getString = rs.readString();
            lunbo = JSON.parseArray(getString, Lunbo.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return lunbo;
    }

    @Override
    public List<RegistRsukt> getMetuandui(String uid, String jibie, String page) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        // jibie is sent as rank, the same key getOrderlist uses for it.
        params.addQueryStringParameter("rank", jibie);
        params.addQueryStringParameter("page", page);
        HttpUtils httpUtils = new HttpUtils(0);
        httpUtils.configCurrentHttpCacheExpiry(0);
        try {
            ResponseStream rs = httpUtils.sendSync(HttpRequest.HttpMethod.GET,
                    "http://www.shop-api.example/index.php?s=/App/Order/team", params);
            String getString = rs.readString();
            // Each array element binds to RegistRsukt, the type that getUserInfo reads as a single
            // object; on failure, tuanduivalue keeps its previous list.
            tuanduivalue = JSON.parseArray(getString, RegistRsukt.class);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return tuanduivalue;
    }
}
