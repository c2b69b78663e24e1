/*
 * Mutable holder for one application record: six String fields with plain getters and setters.
 * Unlike RegistRsukt, result here is a String rather than an int, and the class does not implement
 * Serializable, so it cannot be passed where a Serializable is required.
 */
package com.melsalix.qudaoge.bean;

/**
 * 推广大使申请信息
 */
public class Spread {

	private String result;
	private String state;
	private String username;
	private String province;
	private String city;
	private String classify;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getClassify() {
		return classify;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}
}
