/*
 * Tests the web login screen: it loads the authorize page and shows load progress. It returns the
 * code from a redirect, and returns no code on denial, the back key or the back arrow. A failed
 * load turns into a retry page. redirect reports a URL to the WebViewClient as a page start, as
 * navigation would, then idles the looper.
 */
package com.bratevel.ichami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class WeiboLoginActivityTest extends AppTestBase {
	WeiboLoginActivity login;
	WebView web;

	void open() {
		login = Robolectric.buildActivity(WeiboLoginActivity.class).setup().get();
		web = (WebView) login.findViewById(R.id.login_weibo_wv);
	}

	void redirect(String url) {
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		shadowOf(login.getMainLooper()).idle();
	}

	@Test
	public void redirectWithCodeReturnsIt() {
		open();
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://api.weibo.com/oauth2/authorize?client_id="));
		// Progress under 100 shows the bar at that value; 100 hides it.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, login.progressBar.getVisibility());
		assertEquals(40, login.progressBar.getProgress());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, login.progressBar.getVisibility());
		// A redirect carrying a code finishes with RESULT_OK and puts the code in the result.
		redirect("http://www.redirect.example/?code=abc123");
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("abc123", shadowOf(login).getResultIntent().getStringExtra("code"));
	}

	@Test
	public void denialBackKeyAndArrowReturnWithoutCode() {
		open();
		// An error parameter overrides a code in the same URL, so no code is returned.
		redirect("http://www.redirect.example/?code=x&error=access_denied");
		assertTrue(login.isFinishing());
		assertFalse(shadowOf(login).getResultIntent().hasExtra("code"));
		open();
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(login.getMainLooper()).idle();
		assertTrue(login.isFinishing());
		assertNull(shadowOf(login).getResultIntent().getStringExtra("code"));
		open();
		login.findViewById(R.id.weibo_iv_back).performClick();
		shadowOf(login.getMainLooper()).idle();
		assertTrue(login.isFinishing());
	}

	@Test
	public void loadErrorShowsRetryPage() {
		open();
		// The failed URL goes into the retry link HTML-escaped, & becoming &amp; and the angle
		// brackets becoming &lt; and &gt;, so it stays inside the href.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "https://api.weibo.com/a?b=1&c=<2>");
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
		assertTrue(page.data.contains("加载失败，点击刷新"));
		assertTrue(page.data.contains("href='https://api.weibo.com/a?b=1&amp;c=&lt;2&gt;'"));
	}
}
