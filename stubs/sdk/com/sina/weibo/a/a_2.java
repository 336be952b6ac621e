/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. Reads the token the app stored.
 */
package com.sina.weibo.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
	/** The token from the preferences "com_weibo_sdk_android"; its b() is null when none is stored. */
	public static com.sina.weibo.sdk.a.a_2 a(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
		long secondsLeft = (prefs.getLong("expiresTime", 0) - System.currentTimeMillis()) / 1000;
		return new com.sina.weibo.sdk.a.a_2(prefs.getString("token", null), String.valueOf(secondsLeft));
	}
}
