package com.bratevel.ichami.settings;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Keeps a reference to the fragment; its pull events change nothing.
 */
final class InfoPullEventListener implements PullToRefreshBase.OnPullEventListener<ListView> {
	
	final InfoFragment fragment;

	InfoPullEventListener(InfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onPullEvent(PullToRefreshBase<ListView> refreshView,
			PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
	}

}
