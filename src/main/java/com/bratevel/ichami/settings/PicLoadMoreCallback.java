package com.bratevel.ichami.settings;

import com.bratevel.ichami.widget.LoadMoreCallback;

/**
 * Forwards onLoadMore to loadMorePics, which queues the next page.
 */
final class PicLoadMoreCallback implements LoadMoreCallback {
	final PicCollectionFragment fragment;

	PicLoadMoreCallback(final PicCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoadMore() {
		this.fragment.loadMorePics();
	}
}
