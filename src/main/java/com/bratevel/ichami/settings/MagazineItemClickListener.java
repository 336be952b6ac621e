/*
 * Opens MagazineActivity for the tapped magazine, passing its API link as magazine and its title
 * as title, then slides the new screen in.
 */
package com.bratevel.ichami.settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bratevel.ichami.MagazineActivity;
import com.bratevel.ichami.R;
import com.bratevel.ichami.bean.MagazineBean;

final class MagazineItemClickListener implements AdapterView.OnItemClickListener {

	final MagazineFragment fragment;

	MagazineItemClickListener(MagazineFragment magazineFragment) {
		fragment = magazineFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {
		// The grid has no header, so position indexes magazines directly; this is the list the
		// adapter shows.
		MagazineBean bean = (MagazineBean) fragment.magazines.get(position);
		String link = bean.getApi();
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), MagazineActivity.class);
		intent.putExtra("magazine", link);
		intent.putExtra("title", bean.getTitle());
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

}
