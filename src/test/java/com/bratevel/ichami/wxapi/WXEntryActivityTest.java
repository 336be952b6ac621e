/*
 * Checks the two WeChat share screens, both started with a title, a link and a moments flag. The
 * chat screen prefills the message, sends a web page to WeChat with scene 0, and answers WeChat's
 * error code with a toast, finishing on success. The moments screen finishes at once when WeChat
 * is not installed. It rejects text that is too long or blank, and otherwise sends with scene 1.
 */
package com.bratevel.ichami.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratevel.ichami.AppTestBase;
import com.bratevel.ichami.R;
import com.tencent.mm.sdk.openapi.e;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WXEntryActivityTest extends AppTestBase {
	/**
	 * "isfriends" chooses the moments screen's target; the title and link fill the prefilled
	 * message.
	 */
	static Intent extras(boolean moments) {
		return new Intent().putExtra("title", "冬至").putExtra("turl", "http://t.example/1").putExtra("isfriends", moments);
	}

	/**
	 * Types the text into the message box and taps send.
	 */
	static void send(Activity activity, String text) {
		((TextView) activity.findViewById(R.id.send_weibo_et_message)).setText(text);
		activity.findViewById(R.id.send_weibo_iv_send).performClick();
	}

	@Test
	public void chatScreenSendsWebPageAndReadsWeChatsAnswer() {
		// Installing the package makes WeChat visible to the package manager.
		install("com.tencent.mm");
		ActivityController<WXEntryActivity2> controller = Robolectric.buildActivity(WXEntryActivity2.class,
				extras(false).setClass(app, WXEntryActivity2.class)).setup();
		Activity screen = controller.get();
		TextView message = (TextView) screen.findViewById(R.id.send_weibo_et_message);
		assertEquals("冬至网址：http://t.example/1", message.getText().toString());
		// 97 is 120 minus the 23 characters of the prefilled message.
		assertEquals("97", ((TextView) screen.findViewById(R.id.send_weibo_tv_shownum)).getText().toString());
		assertEquals("会话", ((TextView) screen.findViewById(R.id.send_weibo_tv_info)).getText().toString());
		screen.findViewById(R.id.send_weibo_iv_send).performClick();
		// The send starts WeChat itself, with scene 0 for a chat and the message as the page
		// description.
		Intent toWeChat = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.tencent.mm", toWeChat.getPackage());
		assertEquals(0, toWeChat.getIntExtra("scene", -1));
		assertEquals("http://t.example/1", toWeChat.getStringExtra("webpageUrl"));
		assertEquals("冬至网址：http://t.example/1", toWeChat.getStringExtra("description"));
		// WeChat's answer comes back as a new intent; code -4 gives the refused toast, and 0 gives
		// success and finishes the screen.
		controller.newIntent(new Intent().putExtra(e.EXTRA_ERROR_CODE, -4));
		assertEquals("  分享被拒绝  ", ShadowToast.getTextOfLatestToast());
		controller.newIntent(new Intent().putExtra(e.EXTRA_ERROR_CODE, 0));
		assertEquals("  分享成功  ", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void momentsScreenChecksTextAndNeedsWeChat() {
		// Without WeChat installed, the screen finishes as soon as it is set up.
		Activity missing = Robolectric.buildActivity(WXEntryActivity3.class, extras(true).setClass(app, WXEntryActivity3.class)).setup().get();
		assertTrue(missing.isFinishing());
		install("com.tencent.mm");
		Activity screen = Robolectric.buildActivity(WXEntryActivity3.class, extras(true).setClass(app, WXEntryActivity3.class)).setup().get();
		assertEquals("朋友圈", ((TextView) screen.findViewById(R.id.send_weibo_tv_info)).getText().toString());
		// 121 characters is over the limit, so the send is refused with the too-long toast.
		send(screen, new String(new char[121]).replace('\0', '字'));
		assertEquals("文本过长", ShadowToast.getTextOfLatestToast());
		// Blank text is refused too, and neither refusal starts an activity.
		send(screen, " ");
		assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		send(screen, "朋友圈分享");
		// A valid moments share goes to WeChat with scene 1.
		assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("scene", -1));
	}
}
