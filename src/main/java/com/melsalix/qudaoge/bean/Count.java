/*
 * Serializable holder for one string value in the field conut.
 */
package com.melsalix.qudaoge.bean;

import java.io.Serializable;

public class Count implements Serializable{

	private String conut;
	
	public String getConut() {
		return conut;
	}

	public void setConut(String conut) {
		this.conut = conut;
	}
	
	
}
