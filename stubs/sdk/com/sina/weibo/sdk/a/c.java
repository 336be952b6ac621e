/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The app's authorisation settings.
 */
package com.sina.weibo.sdk.a;

import android.content.Context;

public final class c {
	final String appKey;
	final String redirectUrl;
	final String scope;

	public c(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}
}
