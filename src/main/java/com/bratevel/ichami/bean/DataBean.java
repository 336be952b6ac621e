/*
 * Carries one page of an article list: the URL of the next page, an ad switch, a raw list of
 * ArticleBean items and a catalog string. ArticleListHandler reads nextUrl and articleList, and
 * treats a null DataBean as the end of the data.
 */
package com.bratevel.ichami.bean;

import java.util.ArrayList;

/**
 * 文章列表信息
 * 
 */
public final class DataBean {
	/** 加载下一页的url */
	private String nextUrl;
	/** 广告开关字段 */
	private String adviewEnable;
	/** 文章列表集合 **/
	private ArrayList articleList;
	private String catalog;

	public String getNextUrl() {
		return nextUrl;
	}

	public void setNextUrl(String nextUrl) {
		this.nextUrl = nextUrl;
	}

	public void setArticleList(ArrayList articleList) {
		this.articleList = articleList;
	}

	public ArrayList getArticleList() {
		return articleList;
	}
	
	public void setAdviewEnable(String adviewEnable) {
		this.adviewEnable = adviewEnable;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		// The article list is printed under the label mArticleLs.
		sb.append("DataBean [nextUrl=").append(nextUrl).append(", adviewEnable=").append(adviewEnable)
				.append(", mArticleLs=").append(articleList).append(", catalog=").append(catalog).append("]");
		return sb.toString();
	}

}// end of class DataBean
