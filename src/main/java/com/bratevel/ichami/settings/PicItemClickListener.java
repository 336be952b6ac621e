/*
 * Opens PicActivity for the tapped grid cell, using PicAdapter's offset of one so cell p opens
 * picture p+1.
 */
package com.bratevel.ichami.settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bratevel.ichami.PicActivity;

final class PicItemClickListener implements AdapterView.OnItemClickListener {

	final PicCollectionFragment fragment;

	PicItemClickListener(PicCollectionFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {
		// 第0项是头部大图，格子从第1项开始
		if (position < fragment.adapter.getCount() - 1) {
			Intent intent = new Intent(fragment.getActivity(), PicActivity.class);
			// For example, position 0 opens picture 1; the last position, which shows no picture,
			// is ignored.
			intent.putExtra("pic",
					fragment.adapter.getPicture(position + 1));
			fragment.startActivity(intent);
		}
	}
}
