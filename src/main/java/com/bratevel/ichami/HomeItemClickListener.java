/*
 * Handles a tap on a home menu entry: stores the index as the current one, marks that view and
 * position active in the drawer and adapter, sets the header title for the index, then calls
 * selectMenuItem.
 */
package com.bratevel.ichami;

import android.view.View;
import android.widget.AdapterView;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
	HomeItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	final HomeActivity activity;

	@Override
	public final void onItemClick(AdapterView parent, View view, int index,
			long id) {
		this.activity.currentIndex = index;
		this.activity.menuDrawer.setActiveView(view, index);
		this.activity.menuAdapter.setActivePosition(index);
		this.activity.headTitle.setText(HomeActivity.getMenuTitle(index));
		this.activity.selectMenuItem(index);
	}

}
