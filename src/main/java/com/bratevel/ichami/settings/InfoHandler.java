package com.bratevel.ichami.settings;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bratevel.ichami.AppInfo;
import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.bean.MediaBean;
import com.bratevel.ichami.data.FinalHttpManager;

/**
 * what=100 replaces the list with a first page, and what=200 appends a page; both end the
 * refresh. Other codes are ignored.
 */
final class InfoHandler extends Handler {
	
	final InfoFragment fragment;
	

	InfoHandler(InfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch(message.what) {
		case 100:
			DataBean bean = (DataBean) message.obj;
			fragment.nextPageUrl = bean.getNextUrl();
			fragment.articles = bean.getArticleList();
			// The first article becomes the header and is removed from the list. An empty article
			// list keeps the header it has.
			if(!fragment.articles.isEmpty()) {
				InfoFragment.headLine = (ArticleBean) fragment.articles.get(0);
				fragment.articles.remove(0);
			}
			// If the headline has no media, only the header is left as it was.
			if(InfoFragment.headLine != null && InfoFragment.headLine.getMediaLs() != null && InfoFragment.headLine.getMediaLs().size() > 0) {
				FinalHttpManager.finalHttp.a(fragment.headImage, ((MediaBean) InfoFragment.headLine.getMediaLs().get(0)).getUrl());
				fragment.headTitle.setText(InfoFragment.headLine.getTitle());
				fragment.headTitle.setVisibility(View.VISIBLE);
				resizeHeadImage(fragment);
			}
			fragment.adapter.setItems(fragment.articles);
			fragment.pullListView.onRefreshComplete();//第一条记录，所以还要将加载状态置为重置
			break;
		case 200://加载更多
			DataBean moreBean = (DataBean) message.obj;
			// A page that did not parse only ends the refresh.
			if(moreBean != null) {
				fragment.nextPageUrl = moreBean.getNextUrl();//每次更新  页码
				// Rebinds to the adapter's own list and extends it in place.
				fragment.articles = fragment.adapter.getItems();
				// An empty page makes addAll return false, which skips the adapter update.
				boolean result = fragment.articles.addAll(moreBean.getArticleList());
				if(result) {
					fragment.adapter.setItems(fragment.articles);
				}
			}
			fragment.pullListView.onRefreshComplete();
		break;
		}
	}


	//头部图片 长宽
	private static void resizeHeadImage(InfoFragment fragment) {
		android.view.ViewGroup.LayoutParams layoutParams = fragment.headImage.getLayoutParams();
		String width = ((MediaBean) InfoFragment.headLine.getMediaLs().get(0)).getWidth();
		String height = ((MediaBean) InfoFragment.headLine.getMediaLs().get(0)).getHeight();
		int headHeight = 0;
		try {
			Integer.parseInt(width);
			headHeight = AppInfo.getScreenWidth(fragment.getActivity()) / 3;
		} catch (Exception e) {
		}
		layoutParams.height = headHeight;
		layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		fragment.headImage.setLayoutParams(layoutParams);
	}

}
