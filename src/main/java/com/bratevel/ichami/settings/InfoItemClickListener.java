/*
 * Opens the tapped article in the article screen, passing the article object under full_url.
 */
package com.bratevel.ichami.settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bratevel.ichami.ArticleContentActivity;
import com.bratevel.ichami.R;

import java.io.Serializable;

final class InfoItemClickListener
	implements AdapterView.OnItemClickListener {
	
	final InfoFragment fragment;
	
	InfoItemClickListener(InfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int index, long id) {
		//头部图片不算。
		if(index > 1) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), ArticleContentActivity.class);
			// Positions 0 and 1 are not articles, so position p maps to articles[p-2]: a tap at
			// position 2 opens articles[0], which is the page's second article because InfoHandler
			// moved the first into the header.
			intent.putExtra("full_url", (Serializable) fragment.articles.get(index-2));
			intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			fragment.startActivity(intent);
			fragment.getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		}
		
	}

}
