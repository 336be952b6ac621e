/*
 * Opens the magazine grid from drawer entry 1 and checks its two tiles and the intent a tap
 * starts, then checks that a failed request ends in the network-failure toast.
 */
package com.bratevel.ichami.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.bratevel.ichami.MagazineActivity;
import com.bratevel.ichami.R;
import com.bratevel.ichami.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MagazineFragmentTest extends HomeScreenTestBase {
	@Test
	public void gridShowsMagazinesAndOpensOne() throws Exception {
		MagazineFragment magazines = open(1);
		GridView grid = (GridView) magazines.getView().findViewById(R.id.gridview);
		waitFor(() -> grid.getChildCount() == 2);
		assertEquals("旅行家", ((TextView) grid.getChildAt(1).findViewById(R.id.magazine_text)).getText().toString());
		// Tapping the first tile starts MagazineActivity with that magazine's JSON URL under
		// "magazine" and its name under "title".
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(MagazineActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://www.app-host.example/magazine/1.json", opened.getStringExtra("magazine"));
		assertEquals("科技周刊", opened.getStringExtra("title"));
	}

	@Test
	public void failedRequestSaysSo() throws Exception {
		// Pointing the app where nothing listens makes the grid's request fail.
		StubServer.pointAppAt(1); // nothing listens there
		open(1);
		waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
