/*
 * Stand-in for the Umeng share service, which no registry serves: only the members this app
 * calls, under the names it calls them. The share content for a WeChat chat: a picture and a text.
 */
package com.umeng.socialize.media;

public final class WeiXinShareContent {
	public final UMImage image;
	public String text;

	public WeiXinShareContent(UMImage image) {
		this.image = image;
	}

	public void setShareContent(String text) {
		this.text = text;
	}
}
