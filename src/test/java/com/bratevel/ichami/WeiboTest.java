/*
 * Covers the share screen and the SSO login against the stub server and the shadowed package
 * manager. share aims an intent with the given extras at WBShareActivity, and send types text and
 * taps send. Without the com.sina.weibo package, a share posts through the HTTP API. With it, the
 * text goes to that client by intent, and the client's answer returns as a new intent. Login asks
 * the installed client for a token, or falls back to the web login and trades its code for one.
 * Either way the token is stored in the com_weibo_sdk_android preferences.
 */
package com.bratevel.ichami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.bratevel.ichami.data.FileUtil;
import com.sina.weibo.sdk.api.a.i;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The Weibo share screen and the SSO login. */
public class WeiboTest extends AppTestBase {
	WBShareActivity share(Intent extras) {
		return Robolectric.buildActivity(WBShareActivity.class, extras.setClass(app, WBShareActivity.class)).setup().get();
	}

	static void send(WBShareActivity activity, String text) {
		((TextView) activity.findViewById(R.id.send_weibo_et_message)).setText(text);
		activity.findViewById(R.id.send_weibo_iv_send).performClick();
	}

	@Test
	public void shareScreenPostsPictureThroughTheApi() throws Exception {
		storeToken();
		String picture = Environment.getExternalStorageDirectory() + "/shot.png";
		FileUtil.writeFile(picture, "PNGDATA");
		WBShareActivity activity = share(new Intent().putExtra("title", "冬至将至").putExtra("turl", "http://t.example/1")
				.putExtra("imagePath", picture));
		assertEquals("冬至将至", ((TextView) activity.findViewById(R.id.send_weibo_et_message)).getText().toString());
		// The counter shows the characters left: a limit of 120 minus the 4 of the title gives
		// 116, and turl is not counted.
		assertEquals("116", ((TextView) activity.findViewById(R.id.send_weibo_tv_shownum)).getText().toString());
		activity.findViewById(R.id.send_weibo_iv_send).performClick();
		// The post runs in the background, and the screen finishes once it succeeds.
		waitFor(activity::isFinishing);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// The stub server got the status as the text with turl appended directly.
		assertEquals("冬至将至http://t.example/1", server.lastStatus);
	}

	@Test
	public void shareScreenChecksTextAndReportsFailure() throws Exception {
		WBShareActivity activity = share(new Intent().putExtra("title", "标题"));
		// 121 characters is one over the 120 limit.
		send(activity, new String(new char[121]).replace('\0', '字'));
		assertEquals("文本过长", ShadowToast.getTextOfLatestToast());
		// Blank text counts as empty.
		send(activity, "  ");
		assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
		send(activity, "没有登录时的分享");
		// With no stored token the post fails: a failure toast appears, the screen stays open and
		// send is enabled again.
		waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertTrue(activity.findViewById(R.id.send_weibo_iv_send).isEnabled());
	}

	@Test
	public void shareScreenHandsMessageToWeiboClientAndReadsItsAnswer() throws Exception {
		install("com.sina.weibo");
		ActivityController<WBShareActivity> controller = Robolectric.buildActivity(WBShareActivity.class).setup();
		WBShareActivity activity = controller.get();
		send(activity, "客户端分享");
		// The client gets an intent for its package carrying the typed text.
		Intent toClient = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.sina.weibo", toClient.getPackage());
		assertEquals("客户端分享", toClient.getStringExtra("text"));
		// The client's answer arrives as a new intent. Error code 2 reports failure and hides the
		// progress dialog; 0 reports success and finishes.
		controller.newIntent(new Intent().putExtra(i.EXTRA_ERROR_CODE, 2));
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.progressDialog.isShowing());
		send(activity, "再试一次"); // the failed share can be sent again
		assertEquals("再试一次", shadowOf(activity).getNextStartedActivity().getStringExtra("text"));
		controller.newIntent(new Intent().putExtra(i.EXTRA_ERROR_CODE, 0));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ssoLoginStoresTheClientsToken() throws Exception {
		install("com.sina.weibo");
		SSOLoginActivity login = Robolectric.buildActivity(SSOLoginActivity.class).setup().get();
		// With the client installed, login first starts an activity in com.sina.weibo for a
		// result.
		ShadowActivity.IntentForResult sso = shadowOf(login).getNextStartedActivityForResult();
		assertEquals("com.sina.weibo", sso.intent.getComponent().getPackageName());
		// RESULT_OK with a token, an expires_in of 3600 and a uid stores the token, sets isLogin
		// and returns RESULT_OK.
		shadowOf(login).receiveResult(sso.intent, Activity.RESULT_OK, new Intent()
				.putExtra("access_token", "T2").putExtra("expires_in", "3600").putExtra("uid", "42"));
		shadowOf(login.getMainLooper()).idle();
		assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
		assertEquals("T2", app.getSharedPreferences("com_weibo_sdk_android", 0).getString("token", null));
		assertTrue(app.getSharedPreferences("Setting", 0).getBoolean("isLogin", false));
	}

	@Test
	public void ssoLoginFailsOnCancelExpiredTokenAndFallsBackToWebLoginWhoseCodeGivesAToken() throws Exception {
		install("com.sina.weibo");
		// A cancel with no data and a token with an expires_in of 0 both fail, and neither stores
		// anything.
		for (Intent answer : new Intent[] { null, new Intent().putExtra("access_token", "T3").putExtra("expires_in", "0") }) {
			SSOLoginActivity login = Robolectric.buildActivity(SSOLoginActivity.class).setup().get();
			ShadowActivity.IntentForResult sso = shadowOf(login).getNextStartedActivityForResult();
			shadowOf(login).receiveResult(sso.intent, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
			shadowOf(login.getMainLooper()).idle();
			assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
			assertTrue(login.isFinishing());
		}
		assertNull(app.getSharedPreferences("com_weibo_sdk_android", 0).getString("token", null));
		// Without the client, login starts WeiboLoginActivity instead.
		shadowOf(app.getPackageManager()).removePackage("com.sina.weibo");
		for (String code : new String[] { null, "C1" }) {
			SSOLoginActivity web = Robolectric.buildActivity(SSOLoginActivity.class).setup().get();
			ShadowActivity.IntentForResult page = shadowOf(web).getNextStartedActivityForResult();
			assertEquals(WeiboLoginActivity.class.getName(), page.intent.getComponent().getClassName());
			// No code fails with RESULT_CANCELED; C1 is exchanged through WeiboTokenTask, and the
			// login ends with RESULT_OK.
			shadowOf(web).receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("code", code));
			waitFor(web::isFinishing);
			assertEquals(code == null ? "授权失败" : "授权成功", ShadowToast.getTextOfLatestToast());
			assertEquals(code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, shadowOf(web).getResultCode());
		}
		// The stored token is the one the stub server issued for code C1.
		assertEquals(server.lastToken, app.getSharedPreferences("com_weibo_sdk_android", 0).getString("token", null));
		assertTrue(app.getSharedPreferences("Setting", 0).getBoolean("isLogin", false));
	}
}
