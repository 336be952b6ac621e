/*
 * Shows the picture collection in a sticky-header grid. onCreate builds the DataManager,
 * ArticleListHandler, PicAdapter and pics list, then queues PicLoadTask, which stores its result
 * in articleList and posts 256. loadMorePics queues PicMoreLoadTask, which posts the page from
 * nextUrl as 0xc8. onViewCreated attaches the adapter and click listeners to the grid in the
 * inflated layout. Header taps open PicActivity here, and cell taps go to PicItemClickListener.
 */
package com.bratevel.ichami.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bratevel.ichami.PicActivity;
import com.bratevel.ichami.R;
import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.data.DataManager;
import com.bratevel.ichami.net.TaskExecutor;
import com.bratevel.ichami.widget.LoadMoreCallback;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;

/**
 * 图库列表
 * 
 */
public final class PicCollectionFragment extends Fragment implements
		StickyGridHeadersGridView.OnHeaderClickListener {
	/**
	 * Grid of pictures with sticky headers. The first page loads in onCreate, and later
	 * pages load through loadMorePics.
	 */
	private static final String TAG = "PicCollection";
	ArticleListHandler handler;
	GridView gridView;
	DataManager dataManager;
	/**
	 * Set by PicLoadTask on its worker thread before it posts 256.
	 */
	DataBean articleList;
	PicAdapter adapter;
	ArrayList pics;
	ArrayList items;
	// 分页对应的key值
	String nextUrl = null;
	/**
	 * Calls loadMorePics when its onLoadMore fires.
	 */
	LoadMoreCallback loadMoreCallback = new PicLoadMoreCallback(this);

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_pics2, container, false);
	}

	@Override
	public void onHeaderClick(AdapterView<?> parent, View view, long headerId) {
		Intent intent = new Intent(this.getActivity(), PicActivity.class);
		// getHeaderId always returns 0, so this passes picture 0.
		intent.putExtra("pic", adapter.getPicture((int) headerId));
		this.startActivity(intent);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataManager = new DataManager();
		// Created before the task is queued, because the task posts through it.
		handler = new ArticleListHandler(this);
		adapter = new PicAdapter(this, this.getActivity());
		pics = new ArrayList();
		TaskExecutor.execute(new PicLoadTask(this));
	}

	@Override
	public void onViewCreated(View view,
			Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The layout's pic_gridview must be a StickyGridHeadersGridView, or this cast throws.
		gridView = (StickyGridHeadersGridView) view
				.findViewById(R.id.pic_gridview);
		((StickyGridHeadersGridView) gridView).setAreHeadersSticky(false);
		((StickyGridHeadersGridView) gridView).setOnHeaderClickListener(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PicItemClickListener(this));

	}

	// 加载下一页数据
	void loadMorePics() {
		// Queued on each call; PicMoreLoadTask itself returns early while nextUrl is null.
		TaskExecutor.execute(new PicMoreLoadTask(this));
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		Log.i(TAG, "PicCollection is onDetach");
	}

}
