/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The authorisation, made from its settings.
 */
package com.sina.weibo.sdk.a;

import android.content.Context;
import android.content.Intent;

public final class b {
	private final c info;

	public b(Context context, c info) {
		this.info = info;
	}

	/** The request that asks the Weibo client to authorise the app. */
	public Intent authorizeIntent() {
		return new Intent().setClassName("com.sina.weibo", "com.sina.weibo.SSOActivity")
				.putExtra("appKey", info.appKey).putExtra("redirectUri", info.redirectUrl)
				.putExtra("scope", info.scope);
	}
}
