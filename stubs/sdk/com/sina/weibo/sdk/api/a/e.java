/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The Weibo client's answer to a share: b is its error code (0 success, 1 cancel, 2 failure).
 */
package com.sina.weibo.sdk.api.a;

public final class e {
	public int b;
}
