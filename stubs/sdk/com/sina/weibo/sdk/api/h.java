/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. A share message: its text and its picture.
 */
package com.sina.weibo.sdk.api;

public final class h {
	public TextObject a;
	public ImageObject b;
}
