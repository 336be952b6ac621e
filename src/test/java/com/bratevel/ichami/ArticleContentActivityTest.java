/*
 * Drives the article screen under Robolectric against the stub server: filling the HTML template,
 * fetching its picture and swapping it in, the two failure toasts, a picture already on disk,
 * swipe to close, and the share popup. Each test opens the screen with an ArticleBean in the
 * full_url extra and polls with waitFor, because loading runs on background tasks.
 */
package com.bratevel.ichami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.data.FileUtil;
import com.bratevel.ichami.data.JsonParser;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@Config(shadows = ArticleContentActivityTest.CapturingWebView.class)
public class ArticleContentActivityTest extends AppTestBase {
	/** Robolectric's WebView draws nothing: this one gives a blank page to capture. */
	@Implements(WebView.class)
	public static class CapturingWebView extends ShadowWebView {
		@Implementation
		protected Picture capturePicture() {
			Picture picture = new Picture();
			// endRecording closes the 320 by 480 white canvas before the picture is returned.
			picture.beginRecording(320, 480).drawColor(Color.WHITE);
			picture.endRecording();
			return picture;
		}
	}

	/** The first article of the sample info feed: pk 101, one picture, red.png. */
	static ArticleBean sampleArticle() {
		// Parses the file afresh on every call, so a test may edit its bean freely.
		return (ArticleBean) JsonParser.parseInfo(FileUtil.readFile("stubs/data/info1.json")).getArticleList().get(0);
	}

	ArticleContentActivity open(ArticleBean article) {
		return Robolectric.buildActivity(ArticleContentActivity.class,
				new Intent(app, ArticleContentActivity.class).putExtra("full_url", article)).setup().get();
	}

	@Test
	public void pageFillsTemplateAndFetchesItsPicture() throws Exception {
		ArticleContentActivity page = open(sampleArticle());
		waitFor(() -> page.loadingPanel.getVisibility() == View.GONE);
		ShadowWebView web = shadowOf(page.webView);
		String html = web.getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<h2>冬至将至，北方迎来降雪</h2>"));
		// Until the download ends, the picture slot shows the bundled placeholder asset, which
		// setImgUrl replaces later.
		assertTrue(html.contains("id=\"id_image_0\" src=\"file:///android_asset/default_image.png\""));
		assertTrue(html.contains("function setImgUrl"));
		// The fetched article is cached under data/ with its pk, 101, as the file name.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "bratevel_ichami/data/101").exists());

		String picture = Environment.getExternalStorageDirectory() + "/bratevel_ichami/img/red.png";
		// The saved picture reaches the page as a javascript: URL that calls setImgUrl with the
		// slot id and the local path.
		waitFor(() -> ("javascript:setImgUrl('id_image_0','" + picture + "')").equals(web.getLastLoadedUrl()));
		assertTrue(new File(picture).length() > 0);
		page.backButton.performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void noNetworkOrUnusableAnswerSaySo() throws Exception {
		ArticleBean missing = sampleArticle();
		// This URL gets no usable answer from the stub server, so the page shows the
		// request-failed toast.
		missing.setFullUrl("http://www.app-host.example/article/404.json");
		missing.setPk("404");
		open(missing);
		waitFor(() -> "网络请求失败！".equals(ShadowToast.getTextOfLatestToast()));
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network makes the connectivity check report no network, which gives
		// the other toast.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		open(sampleArticle());
		waitFor(() -> "当前网络连接不可用".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void localPictureIsUsedAndSwipeRightCloses() throws Exception {
		String picture = Environment.getExternalStorageDirectory() + "/bratevel_ichami/img/red.png";
		// With the file already at the cache path, the template uses it as src and no javascript:
		// URL is ever loaded.
		FileUtil.writeFile(picture, "png");
		ArticleContentActivity page = open(sampleArticle());
		waitFor(() -> page.loadingPanel.getVisibility() == View.GONE);
		// settle lets background work run, so the null check below does not pass merely because
		// nothing had run yet.
		settle();
		assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("src=\"" + picture + "\""));
		assertNull(shadowOf(page.webView).getLastLoadedUrl());
		// A fling from x 10 to x 300 with an x velocity of 1000 is a rightward swipe, which closes
		// the screen.
		page.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0),
				MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 300, 100, 0), 1000, 0);
		assertTrue(page.isFinishing());
	}

	@Test
	public void sharesToWeChatAndToWeiboAfterLogin() throws Exception {
		install("com.tencent.mm");
		ArticleContentActivity page = open(sampleArticle());
		page.shareButton.performClick();
		assertTrue(page.sharePopup.isShowing());
		page.sharePopup.getContentView().findViewById(R.id.btn_wx_share).performClick();
		assertEquals("分享成功.", ShadowToast.getTextOfLatestToast());
		// The intent goes to com.tencent.mm and carries the page link built from pk 101.
		Intent wechat = shadowOf(page).getNextStartedActivity();
		assertEquals("com.tencent.mm", wechat.getPackage());
		assertEquals("http://www.app-host.example/page/101", wechat.getStringExtra("webpageUrl"));

		page.sharePopup.getContentView().findViewById(R.id.btn_sina_share).performClick();
		// With no stored token, the Weibo button first starts SSOLoginActivity for request code 3.
		// A RESULT_OK coming back makes the page go on to the share screen and set isLogin.
		ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(SSOLoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(3, login.requestCode);
		shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals(WBShareActivity.class.getName(), share.getComponent().getClassName());
		assertTrue(new File(share.getStringExtra("imagePath")).exists());
		assertEquals("http://www.app-host.example/page/101", share.getStringExtra("turl"));
		assertTrue(app.getSharedPreferences("Setting", 0).getBoolean("isLogin", false));
	}
}
