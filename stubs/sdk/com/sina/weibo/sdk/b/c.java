/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. An error status of the Weibo API, with the answer's body in its message.
 */
package com.sina.weibo.sdk.b;

public final class c extends Exception {
	public c(int status, String body) {
		super(status + " " + body);
	}
}
