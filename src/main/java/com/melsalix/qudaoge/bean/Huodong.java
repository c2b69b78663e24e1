/*
 * Holds one campaign's state, type, link and command as text, with plain getters and setters that
 * do no checks.
 */
package com.melsalix.qudaoge.bean;

/**
 * 推广活动
 */
public class Huodong {

	/**
	 * Every field is null until set, and state and type are free text that is not checked against
	 * any set of values.
	 */
	private String state;
	private String type;
	private String link;
	private String command;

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

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}
}
