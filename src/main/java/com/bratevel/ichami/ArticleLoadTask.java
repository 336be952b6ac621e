/*
 * Fetches article content off the UI thread and reports to the activity's message handler: with a
 * network it posts code 140 carrying the loaded ItemBean, and without one it posts code 100 and
 * makes no load call.
 */
package com.bratevel.ichami;

import android.os.Message;

import com.bratevel.ichami.bean.ItemBean;
import com.bratevel.ichami.net.NetworkUtil;

final class ArticleLoadTask implements Runnable {
	ArticleLoadTask(ArticleContentActivity activity, String url,
			String pk) {
		this.activity = activity;
		this.url = url;
		this.pk = pk;
	}

	private final String url;

	private final String pk;

	final ArticleContentActivity activity;

	@Override
	public final void run() {
		Message postMsg;
		if (NetworkUtil.isNetworkAvailable(this.activity)) {
			// The bean may be null; ArticleMessageHandler turns a null 140 into a 120 failure
			// toast.
			ItemBean bean = this.activity.dataManager.loadContent(
					this.url, this.pk);
			postMsg = this.activity.messageHandler.obtainMessage();
			postMsg.what = 140;
			postMsg.obj = bean;
			postMsg.sendToTarget();
		} else {
			postMsg = this.activity.messageHandler.obtainMessage();
			postMsg.what = 100;
			postMsg.sendToTarget();
		}
	}

}
