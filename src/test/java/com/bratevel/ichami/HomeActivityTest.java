/*
 * Tests the home screen: the side drawer, opened by the header button and closed by back or menu;
 * switching sections from the drawer list; staying on the section already shown; leaving only on a
 * second back press; and restoring the chosen section after recreation. press sends a key straight
 * to onKeyDown.
 */
package com.bratevel.ichami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.bratevel.ichami.settings.PicCollectionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestBase {
	static void press(HomeActivity home, int keyCode) {
		home.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void drawerSwitchesScreensAndBackTwiceLeaves() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// btn_back opens the drawer; while the drawer shows, back or menu only close it.
		home.findViewById(R.id.btn_back).performClick();
		waitFor(() -> home.menuDrawer.isMenuVisible());
		press(home, KeyEvent.KEYCODE_BACK);
		waitFor(() -> !home.menuDrawer.isMenuVisible());
		home.findViewById(R.id.btn_back).performClick();
		waitFor(() -> home.menuDrawer.isMenuVisible());
		press(home, KeyEvent.KEYCODE_MENU);
		waitFor(() -> !home.menuDrawer.isMenuVisible());

		ListView menu = home.menuList;
		String[] titles = new String[4];
		for (int i = 0; i < 4; i++) {
			titles[i] = ((TextView) menu.getChildAt(i).findViewById(R.id.menu_tv)).getText().toString();
		}
		// The drawer lists four sections in this order; position 2 is the picture collection.
		assertEquals("[资讯, 杂志, 图集, 设置]", java.util.Arrays.toString(titles));
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		// Fragment transactions commit asynchronously, hence the wait for the new content.
		waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_content) instanceof PicCollectionFragment);
		assertEquals("图集", ((TextView) home.findViewById(R.id.head_title)).getText().toString());
		PicCollectionFragment shown = (PicCollectionFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_content);
		menu.performItemClick(menu.getChildAt(2), 2, 2); // the entry already on screen
		settle();
		// The same fragment instance stays, with its view still under home_content.
		assertSame(shown, home.getSupportFragmentManager().findFragmentById(R.id.home_content));
		assertSame(home.findViewById(R.id.home_content), shown.getView().getParent());

		// With the drawer shut, the first back press only shows a toast; the second, coming before
		// the count is reset, finishes the activity.
		press(home, KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		press(home, KeyEvent.KEYCODE_BACK);
		assertTrue(home.isFinishing());
	}

	@Test
	public void recreatedHomeShowsTheSectionThatWasChosen() throws Exception {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		ListView menu = controller.get().menuList;
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		settle();
		// recreate rebuilds the activity through saved state; the new instance must come back on
		// the picture section with its title.
		HomeActivity home = controller.recreate().get();
		waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_content) instanceof PicCollectionFragment);
		assertEquals("图集", ((TextView) home.findViewById(R.id.head_title)).getText().toString());
	}
}
