/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. A share request to the Weibo client.
 */
package com.sina.weibo.sdk.api.a;

public final class k {
	/** the transaction */
	public String a;
	public com.sina.weibo.sdk.api.h b;
}
