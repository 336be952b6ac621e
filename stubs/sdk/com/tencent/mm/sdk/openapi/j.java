/*
 * Stand-in for the WeChat SDK, which no registry serves: only the members this app calls, under
 * the names it calls them. A share request to WeChat.
 */
package com.tencent.mm.sdk.openapi;

public final class j {
	/** the transaction */
	public String a;
	public WXMediaMessage b;
	/** the scene: 0 a chat, 1 Moments */
	public int c_3;
}
