/*
 * Gives screen size and density from display metrics cached in a static field, plus the platform
 * SDK level and the app's versionName read as a number.
 */
package com.bratevel.ichami;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸、系统版本和应用版本
 */
public final class AppInfo {
	/**
	 * Set by init from the activity's display, or else on the first lookup from the context's
	 * resources; init always overwrites it.
	 */
	private static DisplayMetrics metrics;

	/** 读取屏幕的显示参数 */
	public static void init(Activity activity) {
		metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	private static DisplayMetrics getMetrics(Context context) {
		if (metrics == null) {
			metrics = context.getResources().getDisplayMetrics();
		}
		return metrics;
	}

	public static int getScreenWidth(Context context) {
		return getMetrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return getMetrics(context).heightPixels;
	}

	public static float getDensity(Context context) {
		return getMetrics(context).density;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** 清单中的versionName,按数字比较新旧;读不到时为0 */
	public static double getAppVersion(Context context) {
		try {
			// A versionName that is not a single decimal number, such as 1.2.3, throws here and
			// the catch returns 0.
			return Double.parseDouble(context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
