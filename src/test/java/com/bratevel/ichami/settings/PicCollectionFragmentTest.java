/*
 * Opens the picture grid from drawer entry 2. It checks the first page of three cells, their
 * square size, and paging on an idle scroll until the all-loaded toast appears. It also checks
 * that tapping a header or a cell starts an activity carrying that picture under "pic".
 */
package com.bratevel.ichami.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;

import com.bratevel.ichami.AppInfo;
import com.bratevel.ichami.bean.MediaBean;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PicCollectionFragmentTest extends HomeScreenTestBase {
	static String picOf(android.content.Intent intent) {
		return ((MediaBean) intent.getSerializableExtra("pic")).getUrl();
	}

	@Test
	public void gridLoadsPagesToTheEndAndOpensPictures() throws Exception {
		PicCollectionFragment pics = open(2);
		StickyGridHeadersGridView grid = (StickyGridHeadersGridView) pics.gridView;
		waitFor(() -> pics.adapter.getCount() == 3 && grid.getChildCount() > 0);
		assertEquals("http://www.app-host.example/img/red.png", pics.adapter.getPicture(0).getUrl());
		settle();
		// Cells are as tall as a third of the screen width, so a 1080-pixel screen gives 360-pixel
		// cells.
		assertEquals(AppInfo.getScreenWidth(home) / 3, grid.getChildAt(0).getHeight());

		// An idle scroll asks for the next page, taking the count from 3 to 5.
		grid.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> pics.adapter.getCount() == 5);
		assertEquals("http://www.app-host.example/img/red.png", pics.adapter.getPicture(4).getUrl());
		// The grid must show its last cell, so the next idle scroll counts as reaching the end and
		// brings the all-loaded toast.
		waitFor(() -> grid.getLastVisiblePosition() == grid.getCount() - 1);
		grid.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> "数据已经加载完".equals(ShadowToast.getTextOfLatestToast()));

		grid.performHeaderClick(grid.getHeaderAt(0), 0);
		assertEquals("http://www.app-host.example/img/red.png", picOf(shadowOf(home).getNextStartedActivity()));
		// Cell position 2 holds the blue picture.
		grid.performItemClick(grid.getChildAt(2), 2, 0);
		assertEquals("http://www.app-host.example/img/blue.png", picOf(shadowOf(home).getNextStartedActivity()));
	}
}
