/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. Receives the Weibo client's answer.
 */
package com.sina.weibo.sdk.api.a;

public interface h {
	void a(e response);
}
