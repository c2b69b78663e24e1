/*
 * Serializable holder for one server reply: an int result code with its desc text, followed by the
 * user's profile fields. Every accessor stores or returns its field unchanged, with no checks or
 * conversion. Three fields are int (result, id, gender) and default to 0 when unset; all the
 * others are Strings and default to null.
 */
package com.melsalix.qudaoge.bean;

import java.io.Serializable;

/**
 * 注册、登录等接口的返回：结果码、提示和用户信息
 */
public class RegistRsukt implements Serializable {

	/**
	 * Being an int, an absent result cannot be told apart from an explicit 0, so callers comparing
	 * codes should know which values the reply can carry.
	 */
	private int result;
	private String desc;
	private int id;
	private String username;
	private String name;
	private String password;
	private String telephone;
	/**
	 * Unlike isdaili, dailistate and rank, which stay Strings, gender is an int, so a missing
	 * value and a value of 0 look the same.
	 */
	private int gender;
	private String code;
	private String ocode;
	private String vcode;
	/**
	 * Held as a String, so any arithmetic needs the caller to parse it first; an empty or
	 * non-numeric value would fail at that parse, not here.
	 */
	private String money;
	private String photo;
	private String pid;
	private String jdpid;
	private String ip;
	private String isdaili;
	private String dailistate;
	private String zdaili;
	private String alipay_name;
	private String rank;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOcode() {
		return ocode;
	}

	public void setOcode(String ocode) {
		this.ocode = ocode;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getJdpid() {
		return jdpid;
	}

	public void setJdpid(String jdpid) {
		this.jdpid = jdpid;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getIsdaili() {
		return isdaili;
	}

	public void setIsdaili(String isdaili) {
		this.isdaili = isdaili;
	}

	public String getDailistate() {
		return dailistate;
	}

	public void setDailistate(String dailistate) {
		this.dailistate = dailistate;
	}

	public String getZdaili() {
		return zdaili;
	}

	public void setZdaili(String zdaili) {
		this.zdaili = zdaili;
	}

	public String getAlipay_name() {
		return alipay_name;
	}

	public void setAlipay_name(String alipay_name) {
		this.alipay_name = alipay_name;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}
}
