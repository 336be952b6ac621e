/*
 * Ends WeiboLoginActivity with RESULT_OK in both handled cases. Code 0 puts authCode in the "code"
 * extra, and -1 returns an intent without it, which SSOLoginActivity treats as a failed login.
 * Other codes do nothing.
 */
package com.bratevel.ichami;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class LoginResultHandler extends Handler {
	LoginResultHandler(WeiboLoginActivity activity) {
		this.activity = activity;
	}

	final WeiboLoginActivity activity;

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Intent hIntent;
		switch (msg.what) {
		case 0:
			hIntent = new Intent();
			hIntent.putExtra("code", this.activity.authCode);
			this.activity.setResult(Activity.RESULT_OK, hIntent);
			this.activity.finish();
			break;

		case -1:
			hIntent = new Intent();
			this.activity.setResult(Activity.RESULT_OK, hIntent);
			this.activity.finish();
			break;

		default:
			break;
        }
    }
        
 }
