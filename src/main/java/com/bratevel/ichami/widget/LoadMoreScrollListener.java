/*
 * Scroll listener that calls LoadMoreCallback.onLoadMore when a list stops scrolling with its last
 * item visible. It remembers the last visible position and the last child's screen y from the
 * previous trigger, so it does not fire twice for the same resting state.
 */
package com.bratevel.ichami.widget;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

public final class LoadMoreScrollListener implements OnScrollListener {

	private int lastVisiblePosition = 0;
	private int lastChildTop = 0;
	private LoadMoreCallback callback;
	

	public LoadMoreScrollListener(LoadMoreCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				View view2 = view.getChildAt(view.getChildCount() - 1);
				int[] loc = new int[2];
				view2.getLocationOnScreen(loc);
				int top = loc[1];

				Log.e("x" + loc[0], "y" + loc[1]);
				// Both values must differ from the stored ones. Example: stopping at item 19 of 20
				// with stored 0 fires. Stopping there again matches 19, so nothing fires and the
				// reset below clears the state, which lets a third stop fire.
				if (view.getLastVisiblePosition() != lastVisiblePosition&&lastChildTop!=top) {
					lastVisiblePosition = view.getLastVisiblePosition();
					lastChildTop = top;
					callback.onLoadMore();
					return;
				}
			}
			lastVisiblePosition = 0;
			lastChildTop = 0;
			break;
		default:
			break;
		}
	}
}
