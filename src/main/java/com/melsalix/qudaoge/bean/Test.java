/*
 * Holder for five String values, a to e, each reached only through its own getter and setter;
 * there is no other logic and unset values read as null.
 */
package com.melsalix.qudaoge.bean;

/**
 * 测试接口的数据
 */
public class Test {

	private String a;
	private String b;
	private String c;
	private String d;
	private String e;

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}

	public String getB() {
		return b;
	}

	public void setB(String b) {
		this.b = b;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	public String getD() {
		return d;
	}

	public void setD(String d) {
		this.d = d;
	}

	public String getE() {
		return e;
	}

	public void setE(String e) {
		this.e = e;
	}
}
