/*
 * Timer callback that calls HomeActivity.resetBackPressCount when it fires; it runs on the timer's
 * thread, not the UI thread.
 */
package com.bratevel.ichami;

import java.util.TimerTask;

final class BackPressResetTask extends TimerTask {

	BackPressResetTask(HomeActivity activity) {
		this.activity = activity;
	}

	final HomeActivity activity;

	@Override
	public final void run() {
		HomeActivity.resetBackPressCount(this.activity);
	}

}
