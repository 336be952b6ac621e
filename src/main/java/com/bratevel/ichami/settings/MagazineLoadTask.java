/*
 * Loads the magazine list off the main thread: a non-empty response is parsed into the fragment's
 * magazines and signalled as 100, while a null or empty one sends 99.
 */
package com.bratevel.ichami.settings;

import android.os.Message;

import com.bratevel.ichami.data.JsonParser;

import java.util.ArrayList;

final class MagazineLoadTask implements Runnable {
	MagazineFragment fragment;
	
	MagazineLoadTask(MagazineFragment magazineFragment) {
		super();
		fragment = magazineFragment;
	}

	@Override
	public final void run() {
		String resultStr =fragment.dataManager.getApi().loadMagazine();
		if(resultStr != null && !"".equals(resultStr)) {
			fragment.dataManager.getJsonParser();
			// Stored before the message is sent, so the handler reads the new list.
			fragment.magazines = (ArrayList) JsonParser.parseMagazineList(resultStr);
			Message msg = fragment.handler.obtainMessage();
			msg.what = 100;
			msg.sendToTarget();
		} else {
			Message msg = fragment.handler.obtainMessage();
			msg.what = 99;
			msg.sendToTarget();
		}
	}
}
