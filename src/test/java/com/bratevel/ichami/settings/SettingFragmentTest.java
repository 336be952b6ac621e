/*
 * Loads the news screen so the cache holds real files, then checks the settings screen. It checks
 * that the screen shows the cache size in KB, that the delete button empties the cache root, and
 * that logging out of Weibo clears the stored token and login flag and resets the labels.
 */
package com.bratevel.ichami.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.bratevel.ichami.R;
import com.bratevel.ichami.data.FileUtil;

import java.io.File;

import org.junit.Test;

public class SettingFragmentTest extends HomeScreenTestBase {
	/**
	 * Writes size characters of 'x' under the cache root; being ASCII, each character takes one
	 * byte on disk.
	 */
	static void fill(String name, int size) {
		FileUtil.writeFile(new File(Environment.getExternalStorageDirectory(), "bratevel_ichami/" + name).getPath(),
				new String(new char[size]).replace('\0', 'x'));
	}

	@Test
	public void cacheSizeOfTheLoadedNewsDeleteAndWeiboLogout() throws Exception {
		InfoFragment news = open(0);
		waitFor(() -> news.adapter.getCount() == 2);
		settle();
		File cacheRoot = new File(Environment.getExternalStorageDirectory(), "bratevel_ichami");
		long size = new FileUtil().getDirectorySize(cacheRoot);
		// This range keeps the size in the KB branch of the text.
		assertTrue(size > 1024 && size < 1048576);
		storeToken();
		app.getSharedPreferences("Setting", 0).edit().putBoolean("isLogin", true).commit();
		SettingFragment settings = open(3);
		// Two decimals over 1024, so 2048 bytes reads "2.00KB".
		assertEquals(String.format("%.2fKB", size / 1024.0), settings.cacheSizeText.getText().toString());
		assertEquals("注销", settings.weiboButton.getText().toString());
		settings.getView().findViewById(R.id.setting_btn_delete).performClick();
		// After a delete the text drops to "0.0M" and the cache root itself is gone.
		assertEquals("0.0M", settings.cacheSizeText.getText().toString());
		assertFalse(cacheRoot.exists());

		// With a stored token, the button logs out rather than starting a login.
		settings.weiboButton.performClick();
		waitFor(() -> "您尚未登录新浪微博".equals(settings.weiboText.getText().toString()));
		assertEquals("登录", settings.weiboButton.getText().toString());
		assertNull(app.getSharedPreferences("com_weibo_sdk_android", 0).getString("token", null));
		assertFalse(app.getSharedPreferences("Setting", 0).getBoolean("isLogin", true));
	}
}
