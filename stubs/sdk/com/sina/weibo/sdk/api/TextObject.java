/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The text of a share.
 */
package com.sina.weibo.sdk.api;

public final class TextObject {
	public String g;
}
