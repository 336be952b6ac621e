/*
 * Stand-in for the WeChat SDK, which no registry serves: only the members this app calls, under
 * the names it calls them. Makes the WeChat API.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class n {
	public static e b(Context context, String appId) {
		return new e(context, appId);
	}
}
