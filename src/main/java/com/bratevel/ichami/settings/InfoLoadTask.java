/*
 * Fetches and parses the article list's first page off the main thread and posts it to InfoHandler
 * as what=100; a null response or a page that does not parse posts nothing.
 */
package com.bratevel.ichami.settings;

import android.os.Message;

import com.bratevel.ichami.data.JsonParser;
import com.bratevel.ichami.bean.DataBean;

final class InfoLoadTask implements Runnable {
	final InfoFragment fragment;
    /**
     * Passed unchanged to loadInfo.
     */
    private final boolean forceRefresh;
	
	InfoLoadTask(InfoFragment fragment, boolean refresh) {
		super();
		this.fragment = fragment;
		this.forceRefresh = refresh;
	}

	@Override
	public final void run() {
		String str = fragment.dataManager.getApi().loadInfo(forceRefresh);
		if(str != null) {
			fragment.dataManager.getJsonParser();
			DataBean bean = JsonParser.parseInfo(str);
			if(bean != null) {
				Message message = fragment.handler.obtainMessage();
				message.obj = bean;
				message.what = 100;
				message.sendToTarget();
			}
		}
	}

}
