/*
 * Builds the article list screen and holds the state its helper classes share. onCreate creates
 * the DataManager and InfoHandler, then queues the first load. onCreateView builds the pull list
 * with a header row made of an image and a hidden title. The package-private fields are written by
 * InfoHandler and the load tasks and read by the click and refresh listeners.
 */
package com.bratevel.ichami.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratevel.ichami.R;
import com.bratevel.ichami.adapter.ArticleListAdapter;
import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.data.DataManager;
import com.bratevel.ichami.net.TaskExecutor;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

/**
 * Article list with a headline image as list header. The first page loads in onCreate,
 * and later pages load through the pull listeners.
 */
public final class InfoFragment 
	extends Fragment
 {

	private static final String TAG = "InfoFragment";
	//顶部大图  
	 static ArticleBean headLine;
	 ArticleListAdapter adapter;
	 InfoHandler handler;
	 /**
	  * The loaded page after the headline is removed; InfoItemClickListener indexes it by list
	  * position minus two.
	  */
	 ArrayList articles;
	 PullToRefreshListView pullListView;
	 private ListView listView;
	 /**
	  * Set from each parsed page; InfoMoreLoadTask does nothing while it is null.
	  */
	 String nextPageUrl = null;
	 DataManager dataManager;
	 ImageView headImage;
	 TextView headTitle;
	 
	 //加载头条信息
	 void loadInfo(boolean refresh) {
		 // refresh is passed to the API as forceRefresh: false from onCreate, true on pull-down.
		 TaskExecutor.execute(new InfoLoadTask(this, refresh));
	 }

	@Override
	public final View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_info,
				container, false);
		pullListView = (PullToRefreshListView) rootView
				.findViewById(R.id.ptrlistview);
		listView = pullListView.getRefreshableView();
		listView.setDivider(this.getActivity().getResources().getDrawable(R.color.divider));
		View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_head_line, null);
		headImage = (ImageView) view.findViewById(R.id.head_line);
		headImage.setOnClickListener(new HeadLineClickListener(this));
		headTitle = (TextView) view.findViewById(R.id.head_title);
		// Stays hidden until InfoHandler finds a headline with media.
		headTitle.setVisibility(View.GONE);
		listView.addHeaderView(view);
		adapter = new ArticleListAdapter(this.getActivity());
		pullListView.setAdapter(adapter);
		pullListView.setOnItemClickListener(new InfoItemClickListener(this));
		// Shows the indicator for the load already queued in onCreate; InfoHandler's
		// onRefreshComplete ends it.
		pullListView.setRefreshing();
		pullListView.setOnPullEventListener(new InfoPullEventListener(this));
		// BOTH enables pull-down to reload and pull-up for the next page, both routed to
		// InfoRefreshListener.
		pullListView.setMode(Mode.BOTH);
		pullListView.setOnRefreshListener(new InfoRefreshListener(this));
		return rootView;
	}

	@Override
	public final void onAttach(final Activity activity) {
		super.onAttach(activity);
		
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataManager = new DataManager();
		// Created before loadInfo because the task posts its page through this handler.
		handler = new InfoHandler(this);
		loadInfo(false);
	}
	
	
	@Override
	public final void onDetach() {
		super.onDetach();
		Log.i(TAG, "InfoFragment is onDetach");
	}

}
