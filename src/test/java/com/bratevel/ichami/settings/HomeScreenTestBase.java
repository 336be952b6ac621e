package com.bratevel.ichami.settings;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.bratevel.ichami.AppTestBase;
import com.bratevel.ichami.HomeActivity;
import com.bratevel.ichami.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the home screen and chooses a drawer entry, as a person does. */
abstract class HomeScreenTestBase extends AppTestBase {
	HomeActivity home;
	private ActivityController<HomeActivity> controller;

	/** The home screen a person opens again once the last one is gone. */
	@SuppressWarnings("unchecked")
	<T extends Fragment> T open(int entry) throws Exception {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		home = controller.get();
		ListView menu = (ListView) home.findViewById(R.id.menu_list);
		menu.performItemClick(menu.getChildAt(entry), entry, entry);
		waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_content).getView() != null
				&& home.getSupportFragmentManager().findFragmentById(R.id.home_content).isResumed());
		return (T) home.getSupportFragmentManager().findFragmentById(R.id.home_content);
	}
}
