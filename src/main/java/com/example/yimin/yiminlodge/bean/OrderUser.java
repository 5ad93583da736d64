/*
 * Groups three Strings, codeId, iphoneNum and name, which the only constructor sets together in
 * that order; there is no default constructor.
 */
package com.example.yimin.yiminlodge.bean;

public class OrderUser {
	private String codeId;
	private String iphoneNum;
	private String name;

	/**
	 * All three parameters are Strings, so passing them in the wrong order still compiles.
	 */
	public OrderUser(String codeId, String iphoneNum, String name) {
		super();
		this.codeId = codeId;
		this.iphoneNum = iphoneNum;
		this.name = name;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getIphoneNum() {
		return iphoneNum;
	}

	public void setIphoneNum(String iphoneNum) {
		this.iphoneNum = iphoneNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
