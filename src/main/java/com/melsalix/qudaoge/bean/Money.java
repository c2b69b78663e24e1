/*
 * A Serializable holder for account amounts, all kept as strings. Each field starts at "0", so a
 * field never set still reads as "0" rather than null. A setter can still store null. toString
 * lists all seven fields.
 */
package com.melsalix.qudaoge.bean;

import java.io.Serializable;

public class Money implements Serializable{

	//余额
	private String balance="0";
	//总收益
	private String revenue="0";
	/**
	 * Like the fields above, it is initialised to "0" so readers can show or parse it without a
	 * null check.
	 */
	private String last="0";
	private String effect="0";
	private String commission="0";
	private String rmb="0";
	private String crmb="0";
	
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getRevenue() {
		return revenue;
	}
	public void setRevenue(String revenue) {
		this.revenue = revenue;
	}
	public String getLast() {
		return last;
	}
	public void setLast(String last) {
		this.last = last;
	}
	
	public String getEffect() {
		return effect;
	}
	public void setEffect(String effect) {
		this.effect = effect;
	}
	public String getCommission() {
		return commission;
	}
	public void setCommission(String commission) {
		this.commission = commission;
	}
	public String getRmb() {
		return rmb;
	}
	public void setRmb(String rmb) {
		this.rmb = rmb;
	}
	public String getCrmb() {
		return crmb;
	}
	public void setCrmb(String crmb) {
		this.crmb = crmb;
	}
	
	/**
	 * Output format: "Money [balance=0, revenue=0, ...]" for a fresh instance.
	 */
	@Override
	public String toString() {
		return "Money [balance=" + balance + ", revenue=" + revenue + ", last="
				+ last + ", effect=" + effect + ", commission=" + commission
				+ ", rmb=" + rmb + ", crmb=" + crmb + "]";
	}
	
}
