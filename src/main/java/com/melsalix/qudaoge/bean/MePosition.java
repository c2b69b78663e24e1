/*
 * Serializable pair of an item position and its new content; an unset position reads as 0 and
 * unset content as null.
 */
package com.melsalix.qudaoge.bean;

import java.io.Serializable;

/**
 * 我的资料：修改的条目位置和内容
 */
public class MePosition implements Serializable {

	private int position;
	private String content;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
