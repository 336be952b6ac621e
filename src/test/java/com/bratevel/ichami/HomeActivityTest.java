package com.bratevel.ichami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestBase {
	@Test
	public void menuSwitchesScreensAndBackTwiceLeaves() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(4, home.menuList.getAdapter().getCount());
		home.findViewById(R.id.btn_back).performClick();
		waitFor(() -> home.menuDrawer.isMenuVisible());
		ListView menu = home.menuList;
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_content)
				instanceof com.bratevel.ichami.settings.PicCollectionFragment);
		assertEquals("图集", ((TextView) home.findViewById(R.id.head_title)).getText().toString());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}
}
