/*
 * Holds a single String, state, with plain accessors; unset reads as null.
 */
package com.melsalix.qudaoge.bean;

/**
 * 邀请的好友
 */
public class User {

	private String state;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
