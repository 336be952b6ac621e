package com.bratevel.ichami;

/**
 * Holds the MagazineActivity this listener reports to.
 */
final class MagazineHeaderListener implements com.handmark.pulltorefresh.library.h {
	final MagazineActivity activity;

	MagazineHeaderListener(MagazineActivity activity) {
		this.activity = activity;
	}
}
