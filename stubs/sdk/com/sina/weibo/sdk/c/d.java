/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The account API: ends the session (logout).
 */
package com.sina.weibo.sdk.c;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.net.g;
import com.sina.weibo.sdk.net.h;

public final class d {
	private final a_2 token;

	public d(a_2 token) {
		this.token = token;
	}

	public void a(g listener) {
		h.send("/2/account/end_session.json", token, "application/x-www-form-urlencoded", new byte[0], listener);
	}
}
