/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. Makes the share API.
 */
package com.sina.weibo.sdk.api.a;

import android.content.Context;

public final class q {
	public static i a(Context context, String appKey) {
		return new i(context, appKey);
	}
}
