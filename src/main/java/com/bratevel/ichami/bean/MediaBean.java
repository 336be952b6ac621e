/*
 * One image or video entry of an article: a type flag, a main URL, a second URL (sUrl), and width,
 * height and extra as strings. It is Serializable so that an ArticleBean holding it in its media
 * list can be serialized; ArticleListHandler gathers these into the picture grid.
 */
package com.bratevel.ichami.bean;

import java.io.Serializable;

/**
 * 视频图片集合
 * 
 */
public final class MediaBean implements Serializable {
	/** 类型标志 */
	private String type;
	private String url;
	private String sUrl;
	/**
	 * Kept as text, so callers must parse it before using it as a number; it is null if never set.
	 */
	private String width;
	private String height;
	private String extra;

	public String getUrl() {
		return url;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getSUrl() {
		return sUrl;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWidth() {
		return width;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getHeight() {
		return height;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("MediaBean [type=").append(type).append(", url=").append(url).append(", sUrl=").append(sUrl)
				.append(", w=").append(width).append(", h=").append(height).append("]");
		return sb.toString();
	}

}// end of class
