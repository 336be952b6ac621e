/*
 * Stand-in for the WeChat SDK, which no registry serves: only the members this app calls, under
 * the names it calls them. The message WeChat shows: a web page with its title, text and picture.
 */
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {
	public final WXWebpageObject mediaObject;
	public String title;
	public String description;
	/** the picture's path or address */
	public String thumbUrl;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
