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
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity,ArticleContentActivity.class);
		intent.putExtra("full_url", MagazineActivity.headArticle);
		// An open article screen is brought forward rather than stacked again.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
