/*
 * Fetches the page at nextUrl off the main thread, parses it as a picture collection and posts the
 * result as 0xc8; it does nothing while nextUrl is null or when the response is null.
 */
package com.bratevel.ichami.settings;

import android.os.Message;

import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.data.JsonParser;

final class PicMoreLoadTask implements Runnable {
	final PicCollectionFragment fragment;

	PicMoreLoadTask(final PicCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.nextUrl != null) {

			String json = fragment.dataManager.getApi().fetchUrl(
					fragment.nextUrl);
			if (json != null) {
				fragment.dataManager.getJsonParser();
				final DataBean bean = JsonParser.parsePicCollection(json);
				final Message message = fragment.handler
						.obtainMessage();
				message.obj = bean;
				message.what = 0xc8;
				message.sendToTarget();
			}
		}

	}

}
