package com.bratevel.ichami;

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
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		// -2 is failure: the screen closes without setting a result.
		case -2:
			Toast.makeText(activity.getApplicationContext(), "授权失败", 0)
					.show();
			activity.finish();
			break;
		case 0:
			Toast.makeText(activity.getApplicationContext(), "授权成功", 0)
					.show();
			// -1 is RESULT_OK. isLogin is committed synchronously before finish so the next screen
			// reads it.
			activity.setResult(-1);
			SharedPreferences localSharedPreferences = activity.getSharedPreferences(
					"Setting", 0);
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putBoolean("isLogin", true);
			localEditor.commit();
			activity.finish();
			break;
		default:
			break;
		}
	}
}
