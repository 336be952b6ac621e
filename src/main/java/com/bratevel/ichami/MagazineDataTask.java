package com.bratevel.ichami;

import android.os.Message;

import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.data.JsonParser;
import com.bratevel.ichami.data.Logger;

/**
 * 
 * 描述: 杂志 数据请求任务
 *
 */
final class MagazineDataTask implements Runnable {
	private final String url;
	final MagazineActivity activity;

	MagazineDataTask(MagazineActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	/**
	 * Loads the first page; a null url or failed fetch sends nothing, so the list keeps its old
	 * content.
	 */
	@Override
	public final void run() {
		String json = null;
		if (url != null) {
			json = activity.dataManager.getApi().fetchUrl(url);
		}
		if (json != null) {
			DataBean bean = JsonParser.parseInfo(json);
			Logger.info(getClass().getName(), String.valueOf(bean));
			Message msg = activity.magazineHandler.obtainMessage();
			msg.obj = bean;
			// 100 makes the handler replace the whole list and the header article; 300, for a page
			// that does not parse, only ends the loading.
			msg.what = bean == null ? 300 : 100;
			msg.sendToTarget();
		}
	}
}
