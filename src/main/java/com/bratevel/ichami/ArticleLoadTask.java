package com.bratevel.ichami;

import android.os.Message;

import com.bratevel.ichami.bean.ItemBean;
import com.bratevel.ichami.net.NetworkUtil;

/**
 * Loads article content and reports to the activity's handler with code 140 and the bean, which
 * may be null, or code 100 without network. Codes must match ArticleMessageHandler.
 */
final class ArticleLoadTask implements Runnable {
	ArticleLoadTask(ArticleContentActivity activity, String articleId,
			String artcleUrl) {
		this.activity = activity;
		this.articleId = articleId;
		this.articleUrl = artcleUrl;
	}

	private final String articleId;

	private final String articleUrl;

	final ArticleContentActivity activity;

	@Override
	public final void run() {
		Message postMsg;
		if (NetworkUtil.isNetworkAvailable(this.activity)) {
			ItemBean bean = this.activity.imageSaver.loadContent(
					this.articleId, this.articleUrl);
			postMsg = this.activity.shareHelper.obtainMessage();
			postMsg.what = 140;
			postMsg.obj = bean;
			postMsg.sendToTarget();
		} else {
			postMsg = this.activity.shareHelper.obtainMessage();
			postMsg.what = 100;
			postMsg.sendToTarget();
		}
	}

}
