/*
 * Background thread that compares AppInfo.getAppVersion with the VersionInfo from
 * DataManager.checkUpdate and reports to the handler. It sends what 0 when there is no info, the
 * update flag is 0, or the latest version is not higher. Otherwise it sends what 1 carrying the
 * VersionInfo.
 */
package com.bratevel.ichami.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bratevel.ichami.AppInfo;
import com.bratevel.ichami.data.DataManager;

public final class VersionCheckThread
	extends Thread
{
	private Context context;
	public DataManager checker;
	private Handler handler;

	public VersionCheckThread(Context context, Handler handler)
	{
		this.context = context;
		this.handler = handler;
		checker = new DataManager();
	}

	public final void run() {
		double currentVersion = AppInfo.getAppVersion(context);
		VersionInfo versionInfo = checker.checkUpdate();

		// For example, a current version of 1.2 with a latest of 1.3 and flag 1 sends what 1,
		// while a latest of 1.2 sends what 0.
		if (versionInfo == null || versionInfo.getUpdateFlag() == 0
				|| versionInfo.getLatestVersion() <= currentVersion) {		
			handler.sendEmptyMessage(0);
		} else {
			Message message = new Message();
			message.what = 1;
			message.obj = versionInfo;
			handler.sendMessage(message);
		}
	}

}
