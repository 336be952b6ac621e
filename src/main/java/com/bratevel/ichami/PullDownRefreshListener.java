package com.bratevel.ichami;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 
 * 顶部下拉 刷新源
 *
 */
final class PullDownRefreshListener implements com.handmark.pulltorefresh.library.i {
	final MagazineActivity activity;

	PullDownRefreshListener(MagazineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(PullToRefreshBase paramPullToRefreshBase) {
		activity.loadMagazines(activity.magazineId);
	}
}
