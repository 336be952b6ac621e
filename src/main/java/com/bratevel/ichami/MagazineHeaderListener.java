/*
 * Implements the pull-to-refresh OnPullEventListener for MagazineActivity's ListView. Its
 * onPullEvent body is empty, so every change of pull state is ignored.
 */
package com.bratevel.ichami;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MagazineHeaderListener implements PullToRefreshBase.OnPullEventListener<ListView> {
	final MagazineActivity activity;

	MagazineHeaderListener(MagazineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullEvent(PullToRefreshBase<ListView> refreshView,
			PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
	}
}
