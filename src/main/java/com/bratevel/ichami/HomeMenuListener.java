package com.bratevel.ichami;

/**
 * Implements net.simonvt.menudrawer.k, holding only the activity reference.
 */
final class HomeMenuListener implements net.simonvt.menudrawer.k {
	HomeMenuListener(HomeActivity activity) {
		this.activity = activity;
	}

	final HomeActivity activity;
}
