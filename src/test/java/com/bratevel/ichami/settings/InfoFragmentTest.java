/*
 * Drives the news screen that the home activity opens first. The first article of the feed fills
 * the headline views and the rest become list rows; tapping either starts an activity carrying the
 * article. Dragging the list down refreshes and rewrites the feed cache, and dragging it up loads
 * the next page until a page has no more articles. The second test seeds the cache first, so the
 * screen reads the page instead of fetching, and checks a headline without a picture, a page
 * without articles and an empty next URL.
 */
package com.bratevel.ichami.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.bratevel.ichami.AppTestBase;
import com.bratevel.ichami.HomeActivity;
import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.data.FileUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoFragmentTest extends AppTestBase {
	/** Drags the list from one height to another, as a finger does. */
	static void drag(View view, float fromY, float toY) {
		// Every event shares the down time t. The ten moves are 10 ms apart at equal steps, so
		// dragging from 100 to 400 puts step 5 at y 250, and the release comes at 120 ms.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void feedFillsHeadlineAndRowsAndPagesOn() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		InfoFragment news = (InfoFragment) home.getSupportFragmentManager().findFragmentById(com.bratevel.ichami.R.id.home_content);
		// Two rows are expected because the first article goes to the headline, not to a row.
		waitFor(() -> news.adapter.getCount() == 2);
		assertEquals("冬至将至，北方迎来降雪", news.headTitle.getText().toString());
		assertEquals(View.VISIBLE, news.headTitle.getVisibility());
		assertEquals("新能源汽车销量再创新高", news.adapter.getArticle(0).getTitle());
		File cache = new File(Environment.getExternalStorageDirectory(), "bratevel_ichami/data/Info");
		assertTrue(cache.exists());

		ListView list = news.pullListView.getRefreshableView();
		// Position 2 is expected to open adapter row 0, so the positions before it belong to views
		// above the rows.
		list.performItemClick(null, 2, 2);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals("新能源汽车销量再创新高", ((ArticleBean) opened.getSerializableExtra("full_url")).getTitle());
		news.headImage.performClick();
		opened = shadowOf(home).getNextStartedActivity();
		assertEquals("冬至将至，北方迎来降雪", ((ArticleBean) opened.getSerializableExtra("full_url")).getTitle());

		// Replacing the cache with "{}" lets the wait below tell that the pull-down refresh
		// fetched and stored a fresh feed containing "next_url".
		FileUtil.writeFile(cache.getPath(), "{}");
		drag(news.pullListView, 100, 400);
		waitFor(() -> FileUtil.readFile(cache.getPath()).contains("next_url") && !news.pullListView.isRefreshing());
		// Dragging upward from 400 to 50 asks for the next page, which adds one row (2 becomes 3).
		drag(news.pullListView, 400, 50);
		waitFor(() -> news.adapter.getCount() == 3);
		assertEquals("博物馆推出夜场开放", news.adapter.getArticle(2).getTitle());
		waitFor(() -> !news.pullListView.isRefreshing());
		drag(news.pullListView, 400, 50); // page 3 says there is no more
		// The refresh indicator shows at once, then clears with the row count unchanged.
		assertTrue(news.pullListView.isRefreshing());
		waitFor(() -> !news.pullListView.isRefreshing());
		assertEquals(3, news.adapter.getCount());
	}

	/**
	 * Builds a one-page feed with stat 1; empty arguments give an empty next URL and an empty
	 * articles array.
	 */
	public static String page(String nextUrl, String articles) {
		return "{\"stat\":1,\"data\":{\"info\":{\"next_url\":\"" + nextUrl + "\"},\"articles\":[" + articles + "]}}";
	}

	@Test
	public void headlineWithoutPictureNoArticlesAndAnEmptyNextPageStillEndTheRefresh() throws Exception {
		File cache = new File(Environment.getExternalStorageDirectory(), "bratevel_ichami/data/Info");
		// The cache is written before the activity starts, so the first load reads this fresh
		// copy.
		FileUtil.writeFile(cache.getPath(), page("http://www.app-host.example/magazine/2-2.json",
				"{\"title\":\"没有图片的头条\"},{\"title\":\"第二条\"}"));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		InfoFragment news = (InfoFragment) home.getSupportFragmentManager().findFragmentById(com.bratevel.ichami.R.id.home_content);
		waitFor(() -> !news.pullListView.isRefreshing());
		// The headline without a picture still takes the first article, leaving only the second as
		// a row.
		assertEquals(1, news.adapter.getCount());
		assertEquals("第二条", news.adapter.getArticle(0).getTitle());
		drag(news.pullListView, 400, 50); // the next page has no articles
		assertTrue(news.pullListView.isRefreshing());
		waitFor(() -> !news.pullListView.isRefreshing());
		assertEquals(1, news.adapter.getCount());

		FileUtil.writeFile(cache.getPath(), page("", ""));
		// Runs a load directly with false; idling the main looper delivers its result, and the
		// empty page clears every row.
		new InfoLoadTask(news, false).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, news.adapter.getCount());
	}
}
