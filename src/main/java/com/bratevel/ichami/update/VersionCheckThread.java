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

	public VersionCheckThread(Context context2, Handler handler)
	{
		context = context2;
		this.handler = handler;
		checker = new DataManager();
	}

	public final void run() {
		double currentVersion = AppInfo.getAppVersion(context);
		VersionInfo vi = checker.checkUpdate();

		if (vi == null || vi.getUpdateFlag() == 0
				|| vi.getLatestVersion() <= currentVersion) {		
			handler.sendEmptyMessage(0);
		} else {
			Message message = new Message();
			message.what = 1;
			message.obj = vi;
			handler.sendMessage(message);
		}
	}

}
