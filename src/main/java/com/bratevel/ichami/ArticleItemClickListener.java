/*
 * Opens ArticleContentActivity for a tapped article row. It passes the adapter's ArticleBean under
 * the "full_url" extra and brings an already open article screen to the front.
 */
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
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		// 因为加头
		if (position > 1) {
			Intent intent = new Intent();
			intent.setClass(activity, ArticleContentActivity.class);
			// Positions 0 and 1 are header rows, so position 2 maps to article 0 and position 5
			// maps to article 3.
			intent.putExtra("full_url", activity.articleAdapter
					.getArticle(position -2));
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			activity.startActivity(intent);
		}
	}
}
