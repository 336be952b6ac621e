/*
 * Forwards the outcome of a Weibo SDK network call to WBShareActivity's handler as empty messages.
 * The c and IOException overloads send -1, the String overload sends 0, and the
 * ByteArrayOutputStream overload sends nothing.
 */
package com.bratevel.ichami;

import com.sina.weibo.sdk.b.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class WBShareNetCallback implements com.sina.weibo.sdk.net.g {
	final WBShareActivity activity;

	WBShareNetCallback(WBShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(c error) {
		this.activity.handler.sendEmptyMessage(-1);
	}

	@Override
	public final void a(ByteArrayOutputStream stream) {
	}

	@Override
	public final void a(IOException e) {
		this.activity.handler.sendEmptyMessage(-1);
	}

	@Override
	public final void a(String response) {
		this.activity.handler.sendEmptyMessage(0);
	}
}
