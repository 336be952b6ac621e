package com.bratevel.ichami;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * 描述: 分享机制
 *
 */
final class WBShareHandler extends Handler {
	final WBShareActivity activity;

	WBShareHandler(WBShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// The progress dialog is dismissed for every message, including unknown codes.
		activity.progressDialog.dismiss();
		switch (message.what) {
		// Failure keeps the screen open and sending again possible; only success (0) finishes it.
		case -1:
			activity.sendView.setClickable(true);
			activity.sendView.setEnabled(true);
			activity.showToast(activity.getString(R.string.weibosdk_demo_toast_share_failed));
			return;
		case 0:
			activity.showToast(activity.getString(R.string.weibosdk_demo_toast_share_success));
			activity.finish();
		}
	}
}
