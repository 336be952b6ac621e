/*
 * Holds one article's fields as strings plus a raw list of its media, filled through setters and
 * read back through a few getters and toString. It is Serializable, so the media list's elements
 * must be serializable too for the whole article to serialize; ArticleListHandler casts those
 * elements to MediaBean.
 */
package com.bratevel.ichami.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文章基础信息
 * 
 */
public final class ArticleBean implements Serializable {

	private String pk;
	private String title;
	/**
	 * There is no setter for this field here, so toString is the only place it shows up.
	 */
	private String hideAuthorInPic;
	private String date;
	/** 作者名称 */
	private String authorName;
	private String url;
	private String cellType;
	private String type;
	/**
	 * 当前文章的媒体集合
	 */
	private ArrayList mediaLs;
	private String isFull;
	private String fullUrl;
	/** 缩略图 **/
	private String thumbnail;
	/** 文章内容 */
	private String content;

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setCellType(String cellType) {
		this.cellType = cellType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList getMediaLs() {
		return mediaLs;
	}

	public void setMediaLs(ArrayList mediaLs) {
		this.mediaLs = mediaLs;
	}

	public void setIsFull(String isFull) {
		this.isFull = isFull;
	}

	public String getFullUrl() {
		return fullUrl;
	}

	public void setFullUrl(String fullUrl) {
		this.fullUrl = fullUrl;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		// Some fields are labelled in snake case (hide_author_inPic, author_name, cell_type)
		// rather than by field name, and unset fields print as "null".
		final StringBuilder sb = new StringBuilder();
		sb.append("ArticleBean [pk=").append(pk).append(", title=").append(title).append(", hide_author_inPic=")
				.append(hideAuthorInPic).append(", date=").append(date).append(", author_name=").append(authorName)
				.append(", url=").append(url).append(", cell_type=").append(cellType).append(", type=").append(type)
				.append(", mediaLs=").append(mediaLs).append(", isFull=").append(isFull).append(", fullUrl=")
				.append(fullUrl).append(", thumbnail=").append(thumbnail).append(", content=").append(content)
				.append("]");
		return sb.toString();
	}

}
