package com.bratevel.ichami.settings;

import com.bratevel.ichami.net.TaskExecutor;
import com.handmark.pulltorefresh.library.j;

/**
 * a() reloads the first page with refresh set to true. b() queues the next page, which only loads
 * while nextPageUrl is set.
 */
final class InfoRefreshListener implements j {
	
	final InfoFragment fragment;
	
	InfoRefreshListener(InfoFragment infoFragment) {
		fragment = infoFragment;
	}

	@Override
	public final void a() {
		fragment.loadInfo(true);
	}

	@Override
	public final void b() {
		TaskExecutor.execute(new InfoMoreLoadTask(fragment));
	}
	
	

}
