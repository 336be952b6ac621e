package com.bratevel.ichami.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import com.bratevel.ichami.R;
import com.bratevel.ichami.data.FileUtil;

import java.io.File;

import org.junit.Test;

public class SettingFragmentTest extends HomeScreenTestBase {
	static void fill(String name, int size) {
		FileUtil.writeFile(new File(Environment.getExternalStorageDirectory(), "bratevel_ichami/" + name).getPath(),
				new String(new char[size]).replace('\0', 'x'));
	}

	@Test
	public void cacheSizeDeleteAndWeiboLogout() throws Exception {
		fill("a/b.json", 1536);
		storeToken();
		app.getSharedPreferences("Setting", 0).edit().putBoolean("isLogin", true).commit();
		SettingFragment settings = open(3);
		assertEquals("1.50KB", settings.cacheSizeText.getText().toString());
		assertEquals("注销", settings.weiboButton.getText().toString());
		settings.getView().findViewById(R.id.setting_btn_delete).performClick();
		assertEquals("0.0M", settings.cacheSizeText.getText().toString());
		assertEquals(0, new FileUtil().getDirectorySize(new File(Environment.getExternalStorageDirectory(), "bratevel_ichami")));

		settings.weiboButton.performClick();
		waitFor(() -> "您尚未登录新浪微博".equals(settings.weiboText.getText().toString()));
		assertEquals("登录", settings.weiboButton.getText().toString());
		assertNull(app.getSharedPreferences("com_weibo_sdk_android", 0).getString("token", null));
		assertFalse(app.getSharedPreferences("Setting", 0).getBoolean("isLogin", true));
	}
}
