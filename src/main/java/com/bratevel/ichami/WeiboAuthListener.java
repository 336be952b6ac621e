/*
 * Reports Weibo authorization callbacks to SSOLoginActivity's loginHandler as 0 or -2. Only the
 * Bundle overload can succeed. It builds an a_2 from the returned access token and expiry, and
 * when a() holds it saves the token, the expiry time and the uid to the "com_weibo_sdk_android"
 * preferences before sending 0.
 */
package com.bratevel.ichami;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.a.d;

final class WeiboAuthListener implements d {
	final SSOLoginActivity activity;

	WeiboAuthListener(SSOLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		activity.loginHandler.sendEmptyMessage(-2);
	}

	@Override
	public final void a(Bundle values) {
		String accessToken = values.getString("access_token");
		String expiresIn = values.getString("expires_in");
		String uid = values.getString("uid");
		com.sina.weibo.sdk.a.a_2 token = new com.sina.weibo.sdk.a.a_2(accessToken, expiresIn);
		// commit is synchronous, so the stored values exist before SSOLoginHandler handles the 0
		// and finishes the screen.
		if (token.a()) {
			SharedPreferences.Editor editor = activity
					.getApplicationContext()
					.getSharedPreferences("com_weibo_sdk_android",
							Context.MODE_APPEND).edit();
			editor.putString("token", token.b());
			editor.putLong("expiresTime", token.c());
			editor.putString("uid", uid);
			editor.commit();
			activity.loginHandler.sendEmptyMessage(0);
		} else {
			activity.loginHandler.sendEmptyMessage(-2);
		}
	}

	@Override
	public final void b() {
		activity.loginHandler.sendEmptyMessage(-2);
	}
}
