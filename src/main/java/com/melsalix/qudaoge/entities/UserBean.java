/*
 * Holds a user's profile and account details, balance and commission figures, push labels and pid
 * entries, with every scalar value kept as a string.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class UserBean {

    public String avatar;
    public String id;
    public String user_login;
    public String mobile;
    public String role_id;
    public String role_name;
    public String sex;
    public String oauthstate;//授权状态
    public String parentid;
    public String username;
    public String aliaccount;
    public String last_login_time;
    public String aliname;
    public String itemCount;
    /**
     * pid entries, of the same UserPid type that DetailsBean.pidcontent uses.
     */
    public List<UserPid> pidcontent;
    public List<pushlable> pushlable;
    /**
     * A second, separate label list of the same pushlable type.
     */
    public List<pushlable> pushlableu;
    public String countYg;
    public String countToday;
    public String balance;
    public String commission;
    public String commissionN;
    public String pushalias;
    public String pushaliasu;
    public String ycode;
    /**
     * New instances read as not logged in until this field is set to "1".
     */
    public String isLogin = "0"; // 0 未登录    1 已登录
    public SpreadResult spreadResult;

    public static class pushlable {
        public String lablename;
    }

    public static class UserPid {
        public String title;
        public String judgepidvalue;
        public String pidvalue;
    }

    public static class SpreadResult {
        public String state;
        public String review;
    }

}
