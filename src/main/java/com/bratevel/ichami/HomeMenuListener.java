/*
 * Both drawer callbacks have empty bodies, so opening, closing or dragging the menu does no work
 * here.
 */
package com.bratevel.ichami;

/**
 * Implements MenuDrawer.OnDrawerStateChangeListener, holding only the activity reference.
 */
final class HomeMenuListener implements net.simonvt.menudrawer.MenuDrawer.OnDrawerStateChangeListener {
	HomeMenuListener(HomeActivity activity) {
		this.activity = activity;
	}

	final HomeActivity activity;

	@Override
	public final void onDrawerStateChange(int oldState, int newState) {
	}

	@Override
	public final void onDrawerSlide(float openRatio, int offsetPixels) {
	}
}
