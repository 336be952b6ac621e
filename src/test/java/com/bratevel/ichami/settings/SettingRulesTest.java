/*
 * Checks the settings screen's size text at the byte and megabyte ends. It checks that logging in
 * without a token starts SSOLoginActivity and that an OK result switches the labels. It also
 * checks that the logout answer clears the token only when its "result" is true in any letter
 * case.
 */
package com.bratevel.ichami.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratevel.ichami.SSOLoginActivity;
import com.bratevel.ichami.StubServer;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class SettingRulesTest extends HomeScreenTestBase {
	@Test
	public void sizeTextInBytesAndMegabytes() throws Exception {
		StubServer.pointAppAt(1); // offline, so only these files are in the cache
		SettingFragmentTest.fill("small", 512);
		// 512 bytes stays under 1024, so the size is shown in bytes with two decimals.
		assertEquals("512.00B", ((SettingFragment) open(3)).cacheSizeText.getText().toString());
		// Each open rebuilds the home screen, so the size is read again: 3 × 1048576 bytes reads
		// "3.00MB".
		SettingFragmentTest.fill("big", 3 * 1048576);
		assertEquals("3.00MB", ((SettingFragment) open(3)).cacheSizeText.getText().toString());
	}

	@Test
	public void loginWithoutTokenAndItsResultChangeTheLabels() throws Exception {
		SettingFragment settings = open(3);
		assertEquals("您还未登录新浪微博", settings.weiboText.getText().toString());
		settings.weiboButton.performClick();
		ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(SSOLoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// Only the low 16 bits are compared, as a fragment's request code carries the fragment's
		// index in the bits above.
		assertEquals(3, login.requestCode & 0xffff);
		// An OK result, even with an empty intent, is enough to show the logged-in text and the
		// logout label.
		shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
		assertEquals("您已经成功登录新浪微博", settings.weiboText.getText().toString());
		assertEquals("注销", settings.weiboButton.getText().toString());
	}

	@Test
	public void logoutClearsTokenOnlyWhenResultIsTrue() throws Exception {
		storeToken();
		SettingFragment settings = open(3);
		// A false result, an error body and an empty body all leave the token "T" in place.
		for (String answer : new String[] { "{\"result\":\"false\"}", "{\"error\":\"x\"}", "" }) {
			settings.weiboListener.a(answer);
			assertEquals("T", app.getSharedPreferences("com_weibo_sdk_android", 0).getString("token", null));
		}
		// A failed request shows the logout-failed text.
		settings.weiboListener.a(new IOException("offline"));
		assertEquals("注销失败", settings.weiboText.getText().toString());
		// The upper-case "TRUE" still counts, and the whole Weibo preferences file is emptied, not
		// just the token.
		settings.weiboListener.a("{\"result\":\"TRUE\"}");
		assertTrue(app.getSharedPreferences("com_weibo_sdk_android", 0).getAll().isEmpty());
		assertEquals("登录", settings.weiboButton.getText().toString());
	}
}
