/*
 * Holds one ranking entry as four text fields, with plain getters and setters that do no checks.
 */
package com.melsalix.qudaoge.bean;

/**
 * 收入排行榜的一条
 */
public class Bang {

	/**
	 * Rank and num are text like the rest, so any sorting or arithmetic on them needs parsing
	 * first; every field is null until set.
	 */
	private String rank;
	private String username;
	private String photo;
	private String num;

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}
}
