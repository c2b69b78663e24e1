/*
 * A Serializable record for one order, with type, state, creation and end times, income and
 * settlement values, and goods. rank defaults to "1" and every other field starts as null. Times
 * and amounts are stored as raw strings with no parsing or checks, and the class has no logic
 * beyond getters and setters.
 */
package com.melsalix.qudaoge.bean;

import java.io.Serializable;

public class Order implements Serializable{
	
	/**
	 * Times such as establish_time and endtime are plain strings, so their format is whatever the
	 * setter receives.
	 */
	private String order_type;
	private String order_state;
	private String establish_time;
	private String endtime;
	private String income;
	private String settlement;
	private String goods;
	private String settlement_income;
	/**
	 * The only field with a default, so an order built without a rank reads "1".
	 */
	private String rank="1";
	
	public String getOrder_state() {
		return order_state;
	}
	public void setOrder_state(String order_state) {
		this.order_state = order_state;
	}
	public String getEstablish_time() {
		return establish_time;
	}
	public void setEstablish_time(String establish_time) {
		this.establish_time = establish_time;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getIncome() {
		return income;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public String getSettlement() {
		return settlement;
	}
	public void setSettlement(String settlement) {
		this.settlement = settlement;
	}
	public String getGoods() {
		return goods;
	}
	public void setGoods(String goods) {
		this.goods = goods;
	}
	public String getSettlement_income() {
		return settlement_income;
	}
	public void setSettlement_income(String settlement_income) {
		this.settlement_income = settlement_income;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public String getOrder_type() {
		return order_type;
	}
	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	
}
