/*
 * Tests the magazine screen, which loads the page named in the magazine extra. It covers the lead
 * article and list from the first page, the next page when the list comes to rest at its end,
 * opening articles, and how broken, empty and picture-less pages end the loading state.
 */
package com.bratevel.ichami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.data.JsonParser;
import com.bratevel.ichami.settings.InfoFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MagazineActivityTest extends AppTestBase {
	@Test
	public void articlesLoadPageOnAndOpen() throws Exception {
		Intent intent = new Intent(app, MagazineActivity.class)
				.putExtra("magazine", "http://www.app-host.example/magazine/1.json").putExtra("title", "科技周刊");
		MagazineActivity magazine = Robolectric.buildActivity(MagazineActivity.class, intent).setup().get();
		waitFor(() -> magazine.loadingPanel.getVisibility() == View.GONE);
		// The title extra becomes the header bar title, and headTitle shows the lead article's
		// title.
		assertEquals("科技周刊", ((TextView) magazine.findViewById(R.id.head_title)).getText().toString());
		assertEquals("芯片产业的新一年", magazine.headTitle.getText().toString());
		assertEquals(1, magazine.articleAdapter.getCount());

		// the list comes to rest with its last row in sight
		waitFor(() -> magazine.refreshListView.getRefreshableView().getChildCount() > 0);
		((AbsListView.OnScrollListener) magazine.refreshListView).onScrollStateChanged(
				magazine.refreshListView.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Paging appends the next page's one article after the first, making two rows.
		waitFor(() -> magazine.articleAdapter.getCount() == 2);
		assertEquals("卫星互联网提速", magazine.articleAdapter.getArticle(1).getTitle());

		magazine.refreshListView.getRefreshableView().performItemClick(null, 2, 2);
		// An article that is chosen travels to the next screen as an ArticleBean under full_url.
		assertEquals("家用机器人走进客厅",
				((ArticleBean) shadowOf(magazine).getNextStartedActivity().getSerializableExtra("full_url")).getTitle());
		// Tapping the header image opens the lead article.
		magazine.headImage.performClick();
		assertEquals("芯片产业的新一年",
				((ArticleBean) shadowOf(magazine).getNextStartedActivity().getSerializableExtra("full_url")).getTitle());
		magazine.backButton.performClick();
		assertTrue(magazine.isFinishing());
	}

	MagazineActivity open(String magazine) {
		return Robolectric.buildActivity(MagazineActivity.class, new Intent(app, MagazineActivity.class)
				.putExtra("magazine", "http://www.app-host.example/magazine/" + magazine)).setup().get();
	}

	@Test
	public void unparsableEmptyAndPictureLessPagesEndTheLoading() throws Exception {
		MagazineActivity broken = open("3.json");
		// An unparsable page must still hide the panel and stop the refresh indicator.
		waitFor(() -> broken.loadingPanel.getVisibility() == View.GONE && !broken.refreshListView.isRefreshing());

		MagazineActivity travel = open("2.json");
		waitFor(() -> travel.loadingPanel.getVisibility() == View.GONE);
		assertEquals(1, travel.articleAdapter.getCount());
		// setRefreshing shows the indicator, then the next page is fetched directly. With no
		// articles on that page, refreshing must still end and one row must remain.
		travel.refreshListView.setRefreshing();
		MagazineActivity.startFetchTask(travel); // its second page has no articles
		waitFor(() -> !travel.refreshListView.isRefreshing());
		assertEquals(1, travel.articleAdapter.getCount());

		for (String articles : new String[] { "{\"title\":\"没有图片的头条\"},{\"title\":\"第二条\"}", "" }) {
			// Pages go straight to the handler as what 100: two picture-less articles give one
			// row, and an empty list clears the adapter.
			travel.magazineHandler.obtainMessage(100, JsonParser.parseInfo(InfoFragmentTest.page("", articles))).sendToTarget();
			// idle runs the posted message at once, so the count is checked after the message is
			// handled.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(articles.isEmpty() ? 0 : 1, travel.articleAdapter.getCount());
		}
	}
}
