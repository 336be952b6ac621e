package com.bratevel.ichami.settings;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.data.JsonParser;

/**
 * Loads the page at nextPageUrl and posts it as what=200, null when it does not parse.
 * InfoHandler appends it. While nextPageUrl is null this does nothing.
 */
final class InfoMoreLoadTask implements Runnable {
	final InfoFragment fragment;

	InfoMoreLoadTask(InfoFragment infoFragment) {
		super();
		this.fragment = infoFragment;
	}

	@Override
	public final void run() {
		//加载更多数据
		if(fragment.nextPageUrl != null) {
			String str = fragment.dataManager.getApi().fetchUrl(fragment.nextPageUrl);
			if(str != null) {
				fragment.dataManager.getJsonParser();
				DataBean bean = JsonParser.parseInfo(str);
				// The context serves only as the log tag.
				Context context = fragment.getActivity();
				// bean is null for a page that does not parse; InfoHandler then only ends the refresh.
				Log.i(context.getClass().getName(), String.valueOf(bean));
				Message msg = fragment.handler.obtainMessage();
				msg.obj = bean;
				msg.what = 200;
				msg.sendToTarget();
			}
			
		}
	}

}
