/*
 * Returns true for any URL containing the fixed media-opening address, which stops the article
 * WebView from loading it; every other URL gets the default handling.
 */
package com.bratevel.ichami;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ArticleWebClient extends WebViewClient {
	ArticleWebClient(ArticleContentActivity activity) {
		this.activity = activity;
	}
	final ArticleContentActivity activity;
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return (url.indexOf("http://www.media.example/?_zkcmd=open_media&index") != -1) || super.shouldOverrideUrlLoading(view, url);
	}
	
}
