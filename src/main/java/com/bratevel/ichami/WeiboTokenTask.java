package com.bratevel.ichami;

import android.os.Bundle;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.json.JSONObject;

/**
 * Exchanges the web login's code for a token at the Weibo API and hands the answer to the
 * listener that the SSO path uses: a() with access_token, expires_in and uid, or b() when the
 * request fails or the answer holds no token.
 */
final class WeiboTokenTask implements Runnable {
	WeiboTokenTask(SSOLoginActivity activity, String code) {
		this.listener = new WeiboAuthListener(activity);
		this.code = code;
	}

	private final WeiboAuthListener listener;

	private final String code;

	@Override
	public final void run() {
		PostMethod post = new PostMethod("https://api.weibo.com/oauth2/access_token");
		try {
			post.addParameter("client_id", "YOUR_WEIBO_APP_KEY");
			post.addParameter("client_secret", "YOUR_WEIBO_APP_SECRET");
			post.addParameter("grant_type", "authorization_code");
			post.addParameter("code", code);
			post.addParameter("redirect_uri", "http://www.redirect.example");
			new HttpClient().executeMethod(post);
			JSONObject answer = new JSONObject(post.getResponseBodyAsString());
			Bundle values = new Bundle();
			for (String key : new String[] { "access_token", "expires_in", "uid" }) {
				values.putString(key, answer.getString(key));
			}
			listener.a(values);
		} catch (Exception e) {
			e.printStackTrace();
			listener.b();
		} finally {
			post.releaseConnection();
		}
	}
}
