/*
 * Updates SettingFragment's Weibo row from the outcome passed to its a methods. Both error
 * overloads show the logout-failed text. A JSON response whose result is true clears the SDK
 * preferences, resets the label and button, and stores isLogin false in the Setting preferences.
 * Any other outcome changes nothing.
 */
package com.bratevel.ichami.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bratevel.ichami.R;
import com.sina.weibo.sdk.b.c;
import com.sina.weibo.sdk.net.g;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class WeiboLogoutCallback implements g {
	final SettingFragment settingFragment;

	private WeiboLogoutCallback(SettingFragment settingFragment) {
		super();
		this.settingFragment = settingFragment;
	}

	/**
	 * The byte is not read; this constructor only forwards to the private one and is the one other
	 * classes can call.
	 */
	WeiboLogoutCallback(SettingFragment settingFragment, byte ignored) {
		this(settingFragment);
	}

	@Override
	public final void a(c error) {
		// Only the text changes; the button and the saved login state stay as they were.
		settingFragment.weiboText.setText(R.string.weibosdk_demo_logout_failed);
	}

	@Override
	public final void a(ByteArrayOutputStream stream) {

	}

	@Override
	public final void a(IOException e) {
		settingFragment.weiboText.setText(R.string.weibosdk_demo_logout_failed);
	}

	@Override
	public final void a(String response) {
		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject json = new JSONObject(response);
				// A missing result key throws JSONException, which is printed and leaves the
				// screen unchanged.
				String result = json.getString("result");
				// Case is ignored, so TRUE also counts.
				if ("true".equalsIgnoreCase(result)) {
					// clear all
					SharedPreferences sdkPreferences = settingFragment.getActivity()
							.getSharedPreferences("com_weibo_sdk_android",
									Context.MODE_APPEND);
					SharedPreferences.Editor sdkEditor = sdkPreferences.edit();
					sdkEditor.clear();
					sdkEditor.commit();

					settingFragment.weiboText.setText("您尚未登录新浪微博");
					settingFragment.weiboButton.setText("登录");
					
					//清除登录状态
					SharedPreferences setPreferences = settingFragment.getActivity().getSharedPreferences("Setting",Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = setPreferences.edit();
					editor.putBoolean("isLogin",false);
					editor.commit();
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
