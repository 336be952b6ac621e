/*
 * Click handler for the Weibo button: when the token check fails it opens SSOLoginActivity for a
 * result, otherwise it sends a logout request with the fragment's weiboListener or shows a failure
 * text.
 */
package com.bratevel.ichami.settings;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.bratevel.ichami.R;
import com.bratevel.ichami.SSOLoginActivity;

/**
 * 登陆或注销新浪微博click监听器
 * 
 */
final class WeiboLoginClickListener implements OnClickListener {
	final SettingFragment fragment;

	/**
	 * @param settingFragment assign to this.fragment
	 */
	WeiboLoginClickListener(SettingFragment settingFragment) {
		this.fragment = settingFragment;
	}

	@Override
	public final void onClick(View v) {
		com.sina.weibo.sdk.a.a_2 accessToken = com.sina.weibo.a.a_2.a(fragment.getActivity().getApplicationContext());
		// token不存在或已过期时去登录，否则注销
		if (accessToken.b() == null || accessToken.c() <= System.currentTimeMillis()) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), SSOLoginActivity.class);
			// Started through the fragment so the result reaches SettingFragment.onActivityResult.
			fragment.startActivityForResult(intent, 3);
		} else {
			// Reached only when accessToken.b() is non-null and accessToken.c() lies after now;
			// accessToken.a() then picks the logout request or the failure message.
			if (accessToken != null && accessToken.a()) {
				final com.sina.weibo.sdk.c.d mLogoutAPI = new com.sina.weibo.sdk.c.d(accessToken);
				mLogoutAPI.a(fragment.weiboListener);
			} else {
				fragment.weiboText.setText(R.string.weibosdk_demo_logout_failed_1);
			}
		}
	}
}
