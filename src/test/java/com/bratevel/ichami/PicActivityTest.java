/*
 * Tests the picture screen opened with a MediaBean in the pic extra. The screen fits the image to
 * the screen width and loads it from the stub server. Its share popup sends to the com.tencent.mm
 * timeline, to Weibo after a login, or does nothing without that client. tap opens the popup and
 * presses one button.
 */
package com.bratevel.ichami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bratevel.ichami.bean.MediaBean;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PicActivityTest extends AppTestBase {
	PicActivity open() {
		MediaBean pic = new MediaBean();
		pic.setUrl("http://www.app-host.example/img/green.png");
		return Robolectric.buildActivity(PicActivity.class, new Intent(app, PicActivity.class).putExtra("pic", pic))
				.setup().get();
	}

	void tap(PicActivity activity, int button) {
		activity.shareButton.performClick();
		assertTrue(activity.sharePopup.isShowing());
		activity.sharePopup.getContentView().findViewById(button).performClick();
	}

	@Test
	public void pictureFillsWidthAndSharesToMoments() throws Exception {
		install("com.tencent.mm");
		PicActivity activity = open();
		android.widget.ImageView picture = (android.widget.ImageView) activity.findViewById(R.id.pic_img);
		// The image view's width equals the screen width from AppInfo.
		assertEquals(AppInfo.getScreenWidth(activity), picture.getLayoutParams().width);
		waitFor(() -> picture.getDrawable() != null);
		tap(activity, R.id.btn_wx_timeline_share);
		assertEquals("分享成功.", ShadowToast.getTextOfLatestToast());
		Intent wechat = shadowOf(activity).getNextStartedActivity();
		// The timeline button sends scene 1, a fixed title and a thumbnail saved to a local file.
		assertEquals(1, wechat.getIntExtra("scene", -1));
		assertEquals("分享图片", wechat.getStringExtra("title"));
		assertTrue(new File(wechat.getStringExtra("thumbUrl")).exists());
	}

	@Test
	public void weiboNeedsLoginFirstThenSharesSavedPicture() throws Exception {
		PicActivity activity = open();
		tap(activity, R.id.btn_sina_share);
		// Without a stored token, the Weibo button starts SSOLoginActivity for request code 3
		// instead of sharing.
		ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(SSOLoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(3, login.requestCode);
		storeToken();
		// With the token stored, the same button goes straight to the share screen, with the
		// picture saved as a .png.
		activity.sharePopup.getContentView().findViewById(R.id.btn_sina_share).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(WBShareActivity.class.getName(), share.getComponent().getClassName());
		assertTrue(share.getStringExtra("imagePath").endsWith(".png"));
		assertTrue(new File(share.getStringExtra("imagePath")).exists());
	}

	@Test
	public void weChatShareWithoutWeChatSaysNothing() throws Exception {
		PicActivity activity = open();
		tap(activity, R.id.btn_wx_share);
		// com.tencent.mm is not installed here, so the button neither shows a toast nor starts
		// anything.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
