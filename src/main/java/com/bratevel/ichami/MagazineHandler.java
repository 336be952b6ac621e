/*
 * Applies the results that MagazineDataTask and MagazineLoadTask post to MagazineActivity, on the
 * handler's thread. Code 100 replaces the list and the header article, 200 appends a further page,
 * and 300 only ends the loading. Codes 100 and 200 store nextUrl, which MagazineLoadTask reads to
 * fetch the following page.
 */
package com.bratevel.ichami;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.bean.MediaBean;
import com.bratevel.ichami.data.FinalHttpManager;

import java.util.ArrayList;

/**
 * 
 * 描述:请求数据的 Message管理        
 *
 */
final class MagazineHandler extends Handler {
	final MagazineActivity activity;

	MagazineHandler(MagazineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		// Unknown codes return without ending the pull-to-refresh.
		default:
			return;
		case 100:
			DataBean databean = (DataBean) message.obj;
			activity.nextUrl = databean.getNextUrl();
			ArrayList articleLs = MagazineActivity.takeHeadArticle(databean);
			// headArticle is read after takeHeadArticle; one without media leaves the header as it was.
			if (MagazineActivity.headArticle != null && MagazineActivity.headArticle.getMediaLs() != null
					&& MagazineActivity.headArticle.getMediaLs().size() > 0) {
				// Only the URL of the first media entry feeds the header image.
				FinalHttpManager.finalHttp.a(activity.headImage,
						((MediaBean) MagazineActivity.headArticle.getMediaLs().get(0)).getUrl());
				activity.headTitle.setText(MagazineActivity.headArticle.getTitle());
				activity.headTitle.setVisibility(View.VISIBLE);
				MagazineActivity.resizeHeadImage(activity);
			}
			// Case 100 returns before the shared onRefreshComplete at the end, so it ends the
			// refresh and hides the loading panel itself.
			activity.articleAdapter.setItems(articleLs);
			activity.refreshListView.onRefreshComplete();
			activity.loadingPanel.setVisibility(View.GONE);
			return;
		case 200:
			DataBean bean = (DataBean) message.obj;
			activity.nextUrl = bean.getNextUrl();
			// getItems returns the adapter's live list, so addAll changes it in place and setItems
			// only triggers the redraw.
			ArrayList articleList = activity.articleAdapter.getItems();
			// An empty page leaves the list as it was.
			if (articleList.addAll(bean.getArticleList())) {
				activity.articleAdapter.setItems(articleList);
			}
			break;
		// Parse failure: only ends the refresh and the loading.
		case 300:
			activity.loadingPanel.setVisibility(View.GONE);
			break;
		}
		activity.refreshListView.onRefreshComplete();
	}
}
