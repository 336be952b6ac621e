/*
 * Obtains a Weibo login through the SDK's client flow when the first API check in onCreate passes,
 * and otherwise through WeiboLoginActivity's web page, including when setup throws. The web path
 * returns under request code 3: a code starts WeiboTokenTask on TaskExecutor, and a missing code
 * posts -2 to loginHandler. Every result is also forwarded to ssoAuth once it has been created.
 */
package com.bratevel.ichami;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.bratevel.ichami.net.TaskExecutor;

public class SSOLoginActivity extends Activity{

	public SSOLoginActivity() {
		super();
	}

	/** 微博SSO授权接口实例 */
	private com.sina.weibo.sdk.a.a.a_2 ssoAuth;

	private com.sina.weibo.sdk.api.a.i weiboApi = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 3 is the web login: its code is exchanged for a token, no code is a failure.
		if (requestCode == 3) {
			// A null result intent is treated like a missing code.
			String code = data == null ? null : data.getStringExtra("code");
			if (code == null) {
				loginHandler.sendEmptyMessage(-2);
			} else {
				TaskExecutor.execute(new WeiboTokenTask(this, code));
			}
		}
		// ssoAuth is set only on the SSO path.
		if (ssoAuth != null) {
			/**
			 * 将返回结果交给SSO授权实例处理，才能获取授权结果。
			 */
			ssoAuth.a(requestCode, resultCode, data);
		}
	}

	/**
	 * Created with the activity, so it exists before onCreate runs or any result arrives.
	 */
	public Handler loginHandler = new SSOLoginHandler(this);
	private void startWeiboLogin() {
		Intent hIntent = new Intent();
		hIntent.setClass(this, WeiboLoginActivity.class);
		startActivityForResult(hIntent, 3);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weiboApi = com.sina.weibo.sdk.api.a.q.a(this, "YOUR_WEIBO_APP_KEY");
		try{
			if (weiboApi.a()) {
				com.sina.weibo.sdk.a.c authInfo = new com.sina.weibo.sdk.a.c(this, "YOUR_WEIBO_APP_KEY", 
						"http://www.redirect.example",
						"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog");
				// 实例化授权接口类
				com.sina.weibo.sdk.a.b weiboAuth = new com.sina.weibo.sdk.a.b(this, authInfo);
				// 实例化移动客户端SSO授权接口实例
				ssoAuth = new com.sina.weibo.sdk.a.a.a_2(this, weiboAuth);
				// 发起SSO授权
				ssoAuth.a(new WeiboAuthListener(this));
			}else{
				startWeiboLogin();
			}
		}catch(Exception e){
			e.printStackTrace();
			// Any setup exception falls back to the web login page.
			startWeiboLogin();
		}
	}
}
