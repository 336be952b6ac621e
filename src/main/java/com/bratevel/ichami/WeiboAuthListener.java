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
	public final void a(Bundle paramBundle) {
		String accessToken = paramBundle.getString("access_token");
		String expiresIn = paramBundle.getString("expires_in");
		String uid = paramBundle.getString("uid");
		com.sina.weibo.sdk.a.a_2 access_object = new com.sina.weibo.sdk.a.a_2(accessToken, expiresIn);
		if (access_object.a()) {
			SharedPreferences.Editor editor = activity
					.getApplicationContext()
					.getSharedPreferences("com_weibo_sdk_android",
							Context.MODE_APPEND).edit();
			editor.putString("token", access_object.b());
			editor.putLong("expiresTime", access_object.c());
			editor.putString("uid", uid);
			// Committed before the message is sent, so the success path sees the stored token.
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
