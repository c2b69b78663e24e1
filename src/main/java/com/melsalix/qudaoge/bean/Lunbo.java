/*
 * Plain mutable holder for one carousel entry: six String fields, each with a getter and setter
 * that store and return the value unchanged. Nothing is parsed or validated, so state and type
 * stay as text and any field never set reads as null.
 */
package com.melsalix.qudaoge.bean;

/**
 * 首页轮播图
 */
public class Lunbo {

	private String pic;
	private String state;
	private String type;
	private String link;
	private String goods_type;
	private String goods_id;

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getGoods_type() {
		return goods_type;
	}

	public void setGoods_type(String goods_type) {
		this.goods_type = goods_type;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
}
