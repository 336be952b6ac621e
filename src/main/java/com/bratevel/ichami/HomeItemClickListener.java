package com.bratevel.ichami;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
	HomeItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	final HomeActivity activity;

	@Override
	public final void onItemClick(AdapterView parent, View view, int index,
			long eplaseTime) {
		// Index, drawer, adapter and title are updated before selectMenuItem switches the content.
		this.activity.currentIndex = index;
		this.activity.menuDrawer.setActiveView(view, index);
		this.activity.menuAdapter.setActivePosition(index);
		TextView headTitle = this.activity.headTitle;
		headTitle.setText(HomeActivity.getMenuTitle(index));
		HomeActivity home_activity = this.activity;
		this.activity.menuAdapter.getItem(index);
		home_activity.selectMenuItem(index);
	}

}
