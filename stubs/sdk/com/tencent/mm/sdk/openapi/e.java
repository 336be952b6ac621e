/*
 * Stand-in for the WeChat SDK, which no registry serves: only the members this app calls, under
 * the names it calls them. The WeChat API: talks to the WeChat app on the phone.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class e {
	static final String PACKAGE = "com.tencent.mm";
	/** the extra in which WeChat sends its answer's error code back */
	public static final String EXTRA_ERROR_CODE = "_wxapi_baseresp_errcode";
	/** the extra that marks a request from WeChat */
	public static final String EXTRA_REQUEST = "_wxapi_command_type";
	private final Context context;
	private final String appId;

	e(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	/** Whether WeChat is installed. */
	public boolean a() {
		try {
			context.getPackageManager().getPackageInfo(PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException ex) {
			return false;
		}
	}

	/** Starts WeChat's share screen with the message; true when it could. */
	public boolean a(j request) {
		if (!a()) {
			return false;
		}
		Intent intent = new Intent("com.tencent.mm.action.SEND").setPackage(PACKAGE)
				.putExtra("appId", appId).putExtra("transaction", request.a).putExtra("scene", request.c_3)
				.putExtra("title", request.b.title).putExtra("description", request.b.description)
				.putExtra("webpageUrl", request.b.mediaObject.webpageUrl).putExtra("thumbUrl", request.b.thumbUrl)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException ex) {
			return false;
		}
	}

	/** Hands an answer or a request that WeChat sent to the handler; true when the intent held one. */
	public boolean a(Intent intent, f handler) {
		if (intent == null) {
			return false;
		}
		if (intent.hasExtra(EXTRA_ERROR_CODE)) {
			b response = new b();
			response.a = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
			handler.onResp(response);
			return true;
		}
		if (intent.hasExtra(EXTRA_REQUEST)) {
			handler.onReq(new a_2());
			return true;
		}
		return false;
	}
}
