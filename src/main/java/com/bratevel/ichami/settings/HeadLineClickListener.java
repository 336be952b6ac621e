/*
 * Opens the article screen for the headline article when InfoFragment's header image is tapped,
 * reading the static headline that InfoHandler sets when a first page arrives.
 */
package com.bratevel.ichami.settings;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.bratevel.ichami.ArticleContentActivity;
import com.bratevel.ichami.R;

final class HeadLineClickListener implements OnClickListener {
	final InfoFragment fragment;

	HeadLineClickListener(InfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), ArticleContentActivity.class);
		// The extra under full_url is the headline article object itself, not a URL string.
		intent.putExtra("full_url", InfoFragment.headLine);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		fragment.startActivity(intent);
		// Called right after startActivity so the slide animation applies to this transition.
		fragment.getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

	}

}
