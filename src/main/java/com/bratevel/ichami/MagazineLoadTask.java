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
		// activity.title holds the next-page URL set by MagazineHandler; when it is null there is
		// no further page and nothing is sent.
		String hlistHtml = null;
		if (activity.title != null) {
			hlistHtml = activity.imageSaver.getApi().fetchUrl(activity.title);
			// A failed fetch sends no message.
			if (hlistHtml != null) {
				DataBean htmlbean = JsonParser
						.parseInfo(hlistHtml);
				if (htmlbean != null) {
					Logger.info(getClass().getName(), htmlbean.toString());
					Message msg = activity.magazineAdapter.obtainMessage();
					msg.obj = htmlbean;
					msg.what = 200;
					msg.sendToTarget();
				} else {
					Message msg = activity.magazineAdapter.obtainMessage();
					msg.obj = htmlbean;
					msg.what = 300;
					msg.sendToTarget();
				}
			}
		}
	}
}
