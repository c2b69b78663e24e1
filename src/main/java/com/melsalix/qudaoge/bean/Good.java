/*
 * A Serializable data holder for one product record, with a price, picture, coupon and link
 * fields. Except for the int id, every field is a String that defaults to null, and the class has
 * no logic beyond plain getters and setters. toString prints id, goods_id, name, price, pict_url,
 * quan_url, desp, quan_price, aprice, num_ling, youhuilianjie, taokouling and type. It leaves out
 * link, activitycode, resultCode, resultMessage, commission, num_sale, source and url, so logging
 * it hides those values.
 */
package com.melsalix.qudaoge.bean;

import java.io.Serializable;

public class Good implements Serializable {
	
	/**
	 * A numeric key that defaults to 0 when never set, unlike goods_id, which holds a string
	 * identifier.
	 */
	private int id;
	private String link;
	
	private String goods_id;
	private String name;
	/**
	 * Prices and amounts are kept as text; nothing here parses them, so callers must convert and
	 * handle null or non-numeric values themselves.
	 */
	private String price;
	private String pict_url;
	private String quan_url;
	private String desp;
	private String quan_price;
	private String aprice;
	private String num_ling;
	private String activitycode;
	/**
	 * Result code and message sit beside the product data, so one object can carry a status as
	 * well as a record.
	 */
	private String resultCode;
	private String resultMessage;
	private String commission;
	
	private String num_sale;
	private String source;
	private String youhuilianjie;
	private String taokouling;
	private String type;
	private String url;


	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPict_url() {
		return pict_url;
	}
	public void setPict_url(String pict_url) {
		this.pict_url = pict_url;
	}
	public String getQuan_url() {
		return quan_url;
	}
	public void setQuan_url(String quan_url) {
		this.quan_url = quan_url;
	}
	public String getDesp() {
		return desp;
	}
	public void setDesp(String desp) {
		this.desp = desp;
	}
	public String getQuan_price() {
		return quan_price;
	}
	public void setQuan_price(String quan_price) {
		this.quan_price = quan_price;
	}
	public String getAprice() {
		return aprice;
	}
	public void setAprice(String aprice) {
		this.aprice = aprice;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getNum_ling() {
		return num_ling;
	}
	public void setNum_ling(String num_ling) {
		this.num_ling = num_ling;
	}
	
	public String getNum_sale() {
		return num_sale;
	}
	public void setNum_sale(String num_sale) {
		this.num_sale = num_sale;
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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getActivitycode() {
		return activitycode;
	}
	public void setActivitycode(String activitycode) {
		this.activitycode = activitycode;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
	public String getCommission() {
		return commission;
	}
	public void setCommission(String commission) {
		this.commission = commission;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	/**
	 * Output format: "Good [id=..., goods_id=..., ...]", with null fields printed as "null".
	 */
	@Override
	public String toString() {
		return "Good [id=" + id + ", goods_id=" + goods_id + ", name=" + name
				+ ", price=" + price + ", pict_url=" + pict_url
				+ ", quan_url=" + quan_url + ", desp=" + desp
				+ ", quan_price=" + quan_price + ", aprice=" + aprice
				+ ", num_ling=" + num_ling + ", youhuilianjie="
				+ youhuilianjie + ", taokouling=" + taokouling
				+ ", type=" + type + "]";
	}
	
	
	
}
