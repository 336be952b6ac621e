/*
 * Watches the login WebView's page loads for the authorization redirect and reports to the
 * activity's result handler. A denied URL posts -1, and a URL carrying a code stores it in
 * authCode and posts 0. A load error replaces the page with a small retry page linking the failing
 * URL.
 */
package com.bratevel.ichami;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoginWebViewClient extends WebViewClient {
	public LoginWebViewClient(WeiboLoginActivity activity) {
		this.activity = activity;
	}
	final WeiboLoginActivity activity;
    
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
    }

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		int index1 = url.indexOf("?code=");
		// The denial check comes first, so a URL holding both markers counts as a refusal.
		if (url.indexOf("error=access_denied") != -1)
			this.activity.resultHandler.sendEmptyMessage(-1);
		else if (index1 != -1) {
			// What follows "?code=" (6 characters) up to the next parameter becomes the code, e.g.
			// "...?code=abc&state=1" gives "abc".
			String code = url.substring(index1 + 6);
			this.activity.authCode = code.indexOf('&') == -1 ? code : code.substring(0, code.indexOf('&'));
			this.activity.resultHandler.sendEmptyMessage(0);
        }
    }

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
           super.onReceivedError(view, errorCode,description, failingUrl);
           // 链接地址需转义后再放入页面
           String safeUrl = failingUrl == null ? null : TextUtils.htmlEncode(failingUrl);
           // When failingUrl is null, string concatenation makes the link's href the text "null".
           String errorHtml = "<html><head><meta content='text/html; charset=utf-8' http-equiv='Content-Type' /></head><body><center>" + "加载失败，点击刷新" + "<a href='" + safeUrl + "'>utf-8</a></center>" + "</body></html>";
           view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
          // The default returns false, so the WebView itself loads every link, including the
          // redirect that onPageStarted inspects.
          return super.shouldOverrideUrlLoading(view, url);
    }
}
