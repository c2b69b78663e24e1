/*
 * Result of a check: a status code, message text, avatar and the user's details.
 */
package com.melsalix.qudaoge.entities;

public class CheckResultBean {

    public String statecode;
    public String info;
    public String avatar;
    public UserBean user;

}
