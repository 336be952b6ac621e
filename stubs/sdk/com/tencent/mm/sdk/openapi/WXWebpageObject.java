/*
 * Stand-in for the WeChat SDK, which no registry serves: only the members this app calls, under
 * the names it calls them. A web page to share.
 */
package com.tencent.mm.sdk.openapi;

public final class WXWebpageObject {
	public String webpageUrl;
}
