/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The SSO handler: authorisation through the Weibo client.
 */
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.a.d;

public final class a_2 {
	static final int REQUEST_CODE = 32973;
	private final Activity activity;
	private final b auth;
	private d listener;

	public a_2(Activity activity, b auth) {
		this.activity = activity;
		this.auth = auth;
	}

	/** Starts the Weibo client's authorisation screen for a result. */
	public void a(d listener) {
		this.listener = listener;
		activity.startActivityForResult(auth.authorizeIntent(), REQUEST_CODE);
	}

	/** Turns the client's result into the listener's answer. */
	public void a(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || listener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.a();
		} else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("error") == null
				&& data.getExtras() != null) {
			listener.a(data.getExtras());
		} else {
			listener.b();
		}
	}
}
