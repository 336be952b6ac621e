/*
 * Turns a what-code 1 message that carries a VersionInfo into an UpdateDialog shown over
 * HomeActivity, on the handler's thread; every other code is ignored.
 */
package com.bratevel.ichami;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.bratevel.ichami.update.UpdateDialog;
import com.bratevel.ichami.update.VersionInfo;

final class HomeUpdateHandler extends Handler {
	final HomeActivity activity;

	HomeUpdateHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			return;
		case 1:
			VersionInfo versionInfo = (VersionInfo) message.obj;
			Dialog dialog = new UpdateDialog(activity)
					.createDialog(versionInfo);
			// A null dialog is skipped, and so is one that is already showing.
			if ((dialog != null) && (!dialog.isShowing()))
				dialog.show();
		}
	}
}
