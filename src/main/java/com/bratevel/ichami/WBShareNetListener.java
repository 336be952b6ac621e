/*
 * Passes Weibo SDK network results to WBShareActivity's handler, which treats -1 as a failed share
 * and 0 as success. A c or IOException argument yields -1, and a String yields 0.
 */
package com.bratevel.ichami;

import com.sina.weibo.sdk.b.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 
 * 描述: 网络监听
 *
 */
final class WBShareNetListener implements com.sina.weibo.sdk.net.g {
	final WBShareActivity activity;

	WBShareNetListener(WBShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(c error) {
		activity.handler.sendEmptyMessage(-1);
	}

	/**
	 * A ByteArrayOutputStream result sends no message, so the handler never runs.
	 */
	@Override
	public final void a(ByteArrayOutputStream stream) {
	}

	@Override
	public final void a(IOException e) {
		activity.handler.sendEmptyMessage(-1);
	}

	@Override
	public final void a(String response) {
		activity.handler.sendEmptyMessage(0);
	}
}
