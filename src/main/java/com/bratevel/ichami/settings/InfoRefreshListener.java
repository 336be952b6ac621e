package com.bratevel.ichami.settings;

import com.bratevel.ichami.net.TaskExecutor;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the first page with refresh set to true. Pulling up queues the next page, which only loads
 * while nextPageUrl is set.
 */
final class InfoRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final InfoFragment fragment;
	
	InfoRefreshListener(InfoFragment infoFragment) {
		fragment = infoFragment;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadInfo(true);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		TaskExecutor.execute(new InfoMoreLoadTask(fragment));
	}
	
	

}
