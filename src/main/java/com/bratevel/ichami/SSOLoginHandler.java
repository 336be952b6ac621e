/*
 * Turns the login result codes sent to SSOLoginActivity's handler into a toast and then ends the
 * screen. Code -2 means failure; 0 means success and records isLogin in the "Setting" preferences.
 */
package com.bratevel.ichami;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SSOLoginHandler extends Handler {
	final SSOLoginActivity activity;

	SSOLoginHandler(SSOLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		// Failure finishes without calling setResult, so the caller gets the default canceled
		// result unless a result was set earlier.
		case -2:
			Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT)
					.show();
			activity.finish();
			break;
		case 0:
			Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT)
					.show();
			// isLogin is committed synchronously before finish so the next screen
			// reads it.
			activity.setResult(Activity.RESULT_OK);
			SharedPreferences preferences = activity.getSharedPreferences(
					"Setting", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences
					.edit();
			editor.putBoolean("isLogin", true);
			editor.commit();
			activity.finish();
			break;
		// Other codes are ignored.
		default:
			break;
		}
	}
}
