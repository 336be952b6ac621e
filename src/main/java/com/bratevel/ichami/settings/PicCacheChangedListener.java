package com.bratevel.ichami.settings;

import com.bratevel.ichami.widget.LoadMoreCallback;

/**
 * Forwards onLoadMore to reloadPics, which queues the next page.
 */
final class PicCacheChangedListener implements LoadMoreCallback {
	final PicCollectionFragment fragment;

	PicCacheChangedListener(final PicCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoadMore() {
		this.fragment.reloadPics();
	}
}
