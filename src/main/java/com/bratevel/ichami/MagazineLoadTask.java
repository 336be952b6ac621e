package com.bratevel.ichami;

import android.os.Message;

import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.data.JsonParser;
import com.bratevel.ichami.data.Logger;

/**
 * 
 * 描述: 加载更多 数据请求任务
 *
 */
final class MagazineLoadTask implements Runnable {
	final MagazineActivity activity;

	MagazineLoadTask(MagazineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// activity.nextUrl is set by MagazineHandler; when it is null there is no further page and
		// nothing is sent.
		String json = null;
		if (activity.nextUrl != null) {
			json = activity.dataManager.getApi().fetchUrl(activity.nextUrl);
			// A failed fetch sends no message.
			if (json != null) {
				DataBean bean = JsonParser
						.parseInfo(json);
				if (bean != null) {
					Logger.info(getClass().getName(), bean.toString());
					Message msg = activity.magazineHandler.obtainMessage();
					msg.obj = bean;
					msg.what = 200;
					msg.sendToTarget();
				} else {
					Message msg = activity.magazineHandler.obtainMessage();
					msg.obj = bean;
					msg.what = 300;
					msg.sendToTarget();
				}
			}
		}
	}
}
