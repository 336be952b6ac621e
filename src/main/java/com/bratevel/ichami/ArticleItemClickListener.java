package com.bratevel.ichami;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 
 * 描述: 文章 项点击事件
 *
 */
final class ArticleItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final MagazineActivity activity;

	ArticleItemClickListener(MagazineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// 因为加头
		if (paramInt > 1) {
			Intent localIntent = new Intent();
			localIntent.setClass(activity, ArticleContentActivity.class);
			localIntent.putExtra("full_url", activity.gridAdapter
					.getArticle(paramInt -2));
			localIntent.addFlags(4194304);
			activity.startActivity(localIntent);
		}
	}
}
