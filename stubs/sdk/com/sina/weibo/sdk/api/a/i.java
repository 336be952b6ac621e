/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The share API: talks to the Weibo client app on the phone.
 */
package com.sina.weibo.sdk.api.a;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class i {
	static final String PACKAGE = "com.sina.weibo";
	/** the extra in which the client sends its error code back */
	public static final String EXTRA_ERROR_CODE = "_weibo_resp_errcode";
	private final Context context;
	private final String appKey;

	i(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	/** Whether the Weibo client is installed. */
	public boolean a() {
		try {
			context.getPackageManager().getPackageInfo(PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Registers the app with the client, which takes it only when installed. */
	public boolean b() {
		return a();
	}

	/** Starts the client's share screen with the request's text and picture; true when it could. */
	public boolean a(k request) {
		if (!a()) {
			return false;
		}
		Intent intent = new Intent("com.sina.weibo.sdk.action.ACTION_WEIBO_ACTIVITY").setPackage(PACKAGE)
				.putExtra("appKey", appKey).putExtra("transaction", request.a)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (request.b != null && request.b.a != null) {
			intent.putExtra("text", request.b.a.g);
		}
		if (request.b != null && request.b.b != null) {
			intent.putExtra("image", request.b.b.imageData);
		}
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/** Hands an answer that the client sent back to the handler. */
	public boolean a(Intent intent, h handler) {
		if (intent == null || !intent.hasExtra(EXTRA_ERROR_CODE)) {
			return false;
		}
		e response = new e();
		response.b = intent.getIntExtra(EXTRA_ERROR_CODE, 2);
		handler.a(response);
		return true;
	}
}
