/*
 * Loads the picture collection's first page off the main thread into articleList, and posts 256 to
 * the handler only when the result is non-null.
 */
package com.bratevel.ichami.settings;

import android.os.Message;

final class PicLoadTask implements Runnable {
	final PicCollectionFragment fragment;

	PicLoadTask(final PicCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.articleList = fragment.dataManager.loadPicCollection();
		if (fragment.articleList != null) {
			Message msg = fragment.handler.obtainMessage();
			msg.what = 256;// 第一次
			msg.sendToTarget();
		}
	}
}
