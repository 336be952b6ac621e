/*
 * Back button listener for the web login screen; posting -1 makes LoginResultHandler finish the
 * activity without a code.
 */
package com.bratevel.ichami;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {
	 BackClickListener(WeiboLoginActivity activity) {
		this.activity = activity;
	 }

	 final WeiboLoginActivity activity;

	 @Override
	 public final void onClick(View v) {
	   activity.resultHandler.sendEmptyMessage(-1);
    }
        
}
