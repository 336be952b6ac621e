/*
 * Shows one magazine issue as a pull-to-refresh list with a headline image on top. onResume reads
 * the issue URL and optional title from the Intent and starts a MagazineDataTask, so the issue is
 * fetched each time the screen comes to the front. takeHeadArticle splits a fetched list into the
 * headline, kept in the static headArticle, and the remaining articles, and resizeHeadImage gives
 * the headline image a third of the screen height. onCreate wires the header, adapter and
 * listeners, allowing only pull-from-start refresh, with a separate listener for reaching the last
 * item.
 */
package com.bratevel.ichami;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratevel.ichami.adapter.ArticleListAdapter;
import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.bean.MediaBean;
import com.bratevel.ichami.data.DataManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.bratevel.ichami.net.TaskExecutor;

import java.util.ArrayList;

public class MagazineActivity extends Activity {
	String magazineUrl;	
	/**
	 * Static, so the headline is shared across instances and an empty fetch leaves the previous
	 * one in place.
	 */
	static ArticleBean headArticle;
	TextView headTitle;
	PullToRefreshListView refreshListView;
	private ListView listView;
	ImageView headImage;
	ImageButton backButton;
	RelativeLayout loadingPanel;
	ArticleListAdapter articleAdapter;
	DataManager dataManager;
	MagazineHandler magazineHandler;
	String nextUrl=null;

	/**取出第一篇文章作为头条,返回其余文章*/
	static ArrayList takeHeadArticle(DataBean listBean) {
		// E.g. [A, B, C] sets headArticle to A and returns [B, C]; an empty list is returned as it
		// is.
		ArrayList list = listBean.getArticleList();
		// 没有文章时保留原来的头条
		if (!list.isEmpty()) {
			headArticle = (ArticleBean) list.get(0);
			list.remove(0);
		}
		return list;
	}

	/**加载期刊数据*/
    final void loadMagazines(final String url) {
    	// Called from onResume with the Intent's magazine extra; the fetch runs in the background.
    	TaskExecutor.execute(new MagazineDataTask(this, url));
	}

	/**头条图片高度设为屏幕高度的三分之一,宽度占满*/
	static void resizeHeadImage(MagazineActivity activity) {
		ViewGroup.LayoutParams layoutParams = activity.headImage.getLayoutParams();
		// Needs headArticle set and its media list to have at least one item.
		String width = ((MediaBean) headArticle.getMediaLs().get(0)).getWidth();
		String height = ((MediaBean) headArticle.getMediaLs().get(0)).getHeight();
		try {
			Integer.parseInt(width);
			Integer.parseInt(height);
		} catch (Exception e) {
			// 宽高不是数字时忽略
		}
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// E.g. a 1920 px tall screen gives a 640 px high image; integer division drops any
		// remainder.
		layoutParams.height = metrics.heightPixels / 3;
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		activity.headImage.setLayoutParams(layoutParams);
	}

	static void startFetchTask(MagazineActivity activity) {
		TaskExecutor.execute(new MagazineLoadTask(activity));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		dataManager = new DataManager();	
		magazineHandler=new MagazineHandler(this);
        setContentView(R.layout.activity_magazine); 
		loadingPanel = (RelativeLayout)findViewById(R.id.loadingPanel);
		backButton = (ImageButton)findViewById(R.id.btn_back);
	    backButton.setImageResource(R.drawable.back_white_2);
	    backButton.setOnClickListener(
	    	new MagazineBackListener(this)
	    );        
		/*期刊的文章列表*/
		refreshListView=(PullToRefreshListView)findViewById(R.id.ptrlistview);
		// Header views go on the inner ListView, since PullToRefreshListView itself is a wrapper
		// around it and not a ListView.
		listView = refreshListView.getRefreshableView();
		/*头条区域*/
        View headView = LayoutInflater.from(this).inflate(R.layout.item_head_line,null);
        headImage = (ImageView)headView.findViewById(R.id.head_line);
        headImage.setOnClickListener(new ArticleOpenClickListener(this));
        headTitle=(TextView)headView.findViewById(R.id.head_title);
        // The headline title is hidden, so only the image shows in the header.
        headTitle.setVisibility(View.GONE);
	    // The header is added before the adapter is set, which older ListView versions require.
	    listView.addHeaderView(headView);     
        /*杂志文章列表区域*/
	    articleAdapter=new ArticleListAdapter(this);
	    refreshListView.setAdapter(articleAdapter);
	    refreshListView.setOnItemClickListener(new ArticleItemClickListener(this));//列表项点击
		// Puts the list into its refreshing state right away, before any fetch has finished.
		refreshListView.setRefreshing();
		refreshListView.setOnPullEventListener(new MagazineHeaderListener(this));
		refreshListView.setMode(Mode.PULL_FROM_START);//只允许下拉刷新
		refreshListView.setOnRefreshListener(new PullDownRefreshListener(this));//下拉刷新
		refreshListView.setOnLastItemVisibleListener(new PullUpLoadListener(this));//上拉加载更多
    	loadingPanel.setVisibility(View.VISIBLE);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		Intent magazine=this.getIntent();
		// Read here rather than in onCreate, so every return to this screen loads the issue again;
		// a missing extra is passed on as null.
		magazineUrl=magazine.getStringExtra("magazine");		
		String titleExtra=magazine.getStringExtra("title");
		if(titleExtra!=null){
			((TextView)findViewById(R.id.head_title)).setText(titleExtra);
		}
		loadMagazines(magazineUrl);	
	}
}
