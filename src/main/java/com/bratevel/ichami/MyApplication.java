/*
 * Runs once when the app process starts and stores isAppStarted = true in the private ichami
 * preferences, written synchronously with commit.
 */
package com.bratevel.ichami;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		SharedPreferences preferences = getSharedPreferences("ichami",
				Context.MODE_PRIVATE);
		preferences.edit().putBoolean("isAppStarted", true).commit();
	}

}
