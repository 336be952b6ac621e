/*
 * Name and value pair with an extra text and URL; only value has a getter, the other fields are
 * only set here.
 */
package com.bratevel.ichami.bean;

/**
 * Item基本信息bean类
 * 
 */
public final class ItemBean {

	private String name;
	private String value;
	private String extra;
	private String extraUrl;

	public String getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setExtraUrl(String extraUrl) {
		this.extraUrl = extraUrl;
	}
}// end of class
