package com.bratevel.ichami;

import android.content.Intent;
import android.view.View;

/**
 * 
 * 描述: 头部 文章 项点击事件
 *
 */
final class ArticleOpenClickListener implements View.OnClickListener {
	final MagazineActivity activity;

	ArticleOpenClickListener(MagazineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(activity,ArticleContentActivity.class);
		localIntent.putExtra("full_url", MagazineActivity.headArticle);
		// 4194304 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, so an open article screen is brought
		// forward rather than stacked again.
		localIntent.addFlags(4194304);
		activity.startActivity(localIntent);
	}
}
