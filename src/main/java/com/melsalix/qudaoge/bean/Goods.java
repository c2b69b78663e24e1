/*
 * A Serializable product record whose fields all start with good_, plus youhuilianjie and
 * taokouling. id is an int that defaults to 0, and every other field is a String that defaults to
 * null. There is no toString override, so logging an instance prints only the class name and hash.
 * The class holds data only, with plain getters and setters.
 */
package com.melsalix.qudaoge.bean;

import java.io.Serializable;

public class Goods implements Serializable{

	private int id;
	private String good_id;
	private String good_name;
	/**
	 * Coupon amount, price and discount price are strings; any arithmetic on them needs parsing by
	 * the caller.
	 */
	private String good_coupon_denomination;
	private String good_price;
	private String good_discount_price;
	private String good_pic;
	private String good_coupon_link;
	
	/**
	 * These two names match fields in Good, so values can be copied between the two types by name.
	 */
	private String youhuilianjie;
	private String taokouling;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getGood_id() {
		return good_id;
	}
	public void setGood_id(String good_id) {
		this.good_id = good_id;
	}
	public String getGood_name() {
		return good_name;
	}
	public void setGood_name(String good_name) {
		this.good_name = good_name;
	}
	public String getGood_coupon_denomination() {
		return good_coupon_denomination;
	}
	public void setGood_coupon_denomination(String good_coupon_denomination) {
		this.good_coupon_denomination = good_coupon_denomination;
	}
	public String getGood_price() {
		return good_price;
	}
	public void setGood_price(String good_price) {
		this.good_price = good_price;
	}
	public String getGood_discount_price() {
		return good_discount_price;
	}
	public void setGood_discount_price(String good_discount_price) {
		this.good_discount_price = good_discount_price;
	}
	public String getGood_pic() {
		return good_pic;
	}
	public void setGood_pic(String good_pic) {
		this.good_pic = good_pic;
	}
	public String getGood_coupon_link() {
		return good_coupon_link;
	}
	public void setGood_coupon_link(String good_coupon_link) {
		this.good_coupon_link = good_coupon_link;
	}
	
	public String getYouhuilianjie() {
		return youhuilianjie;
	}
	public void setYouhuilianjie(String youhuilianjie) {
		this.youhuilianjie = youhuilianjie;
	}
	public String getTaokouling() {
		return taokouling;
	}
	public void setTaokouling(String taokouling) {
		this.taokouling = taokouling;
	}
	
	
}
