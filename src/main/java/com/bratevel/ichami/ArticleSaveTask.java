/*
 * Downloads one image to a local file off the UI thread, then posts code 110 with the file path in
 * obj and the image's position in arg1, which the message handler uses to point the matching page
 * element at that path.
 */
package com.bratevel.ichami;

import android.os.Message;

import com.bratevel.ichami.data.FileUtil;

final class ArticleSaveTask implements Runnable {
	ArticleSaveTask(ArticleContentActivity activity, String url,
			String filepath, int position) {
		this.activity = activity;
		this.url = url;
		this.filepath = filepath;
		this.position = position;
	}

	private final String url;

	private final String filepath;

	private final int position;

	final ArticleContentActivity activity;

	@Override
	public final void run() {
		FileUtil.downloadFile(this.url, this.filepath);
		Message msg = this.activity.messageHandler.obtainMessage();
		msg.arg1 = this.position;
		msg.obj = this.filepath;
		msg.what = 110;
		msg.sendToTarget();
	}

}
