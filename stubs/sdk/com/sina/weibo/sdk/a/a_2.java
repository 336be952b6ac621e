/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The access token: its value and its expiry time.
 */
package com.sina.weibo.sdk.a;

public final class a_2 {
	private final String token;
	private final long expiresTime;

	/** expiresIn is in seconds from now; a missing or unreadable one has already expired. */
	public a_2(String token, String expiresIn) {
		this.token = token;
		long seconds;
		try {
			seconds = Long.parseLong(expiresIn);
		} catch (NumberFormatException e) {
			seconds = 0;
		}
		expiresTime = System.currentTimeMillis() + seconds * 1000;
	}

	/** True while the token is set and not expired. */
	public boolean a() {
		return token != null && token.length() > 0 && expiresTime > System.currentTimeMillis();
	}

	public String b() {
		return token;
	}

	/** The expiry time in ms. */
	public long c() {
		return expiresTime;
	}
}
