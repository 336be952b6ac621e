/*
 * Invoked by LoadMoreScrollListener when the list comes to rest at its last item.
 */
package com.bratevel.ichami.widget;

public interface LoadMoreCallback
{ 
	public void onLoadMore();
}
