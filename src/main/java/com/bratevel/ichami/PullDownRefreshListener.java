/*
 * When the magazine list is pulled down, passes MagazineActivity's magazineUrl to loadMagazines.
 * The field is read at each pull, so a changed URL takes effect on the next refresh.
 */
package com.bratevel.ichami;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 
 * 顶部下拉 刷新源
 *
 */
final class PullDownRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MagazineActivity activity;

	PullDownRefreshListener(MagazineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadMagazines(activity.magazineUrl);
	}
}
