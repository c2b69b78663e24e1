/*
 * Holder for one record's name, money, state and time, all kept as Strings; money and time are
 * neither parsed nor checked, so callers convert them themselves.
 */
package com.melsalix.qudaoge.bean;

/**
 * 提现记录的一条
 */
public class Tixian {

	private String name;
	private String money;
	private String state;
	private String time;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
