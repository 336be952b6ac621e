/*
 * Each time the pull-to-refresh list reports its last item visible, calls the static
 * MagazineActivity.startFetchTask with the activity.
 */
package com.bratevel.ichami;

/**
 * 
 * 描述: 底部 上拉 加载更多
 *
 */
final class PullUpLoadListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {
	final MagazineActivity activity;

	PullUpLoadListener(MagazineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
		MagazineActivity.startFetchTask(activity);
	}
}
