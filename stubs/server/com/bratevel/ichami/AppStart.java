/*
 * The start: runs the app's home screen under Robolectric against the stub server over
 * stubs/data, prints what it shows and writes a screenshot to target/home.png. Run it with
 * mvn -B test -Dtest=AppStart (the normal test run leaves it out).
 */
package com.bratevel.ichami;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		// StubServer.start sets the proxy and https redirection before the activity is built, so
		// the app's first feed requests already reach the loopback server serving stubs/data.
		StubServer server = StubServer.start(new File("stubs/data"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView news = (ListView) home.findViewById(android.R.id.list);
		// The wait gives up after 20 seconds. Background threads post their results to the main
		// looper, which Robolectric runs only when idle() is called, so each pass must idle it or
		// the rows would never arrive.
		long end = System.currentTimeMillis() + 20000;
		// the rows come after the headline header and the pull-to-refresh header
		while (news.getAdapter().getCount() <= 2 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A last pause and idle let work still posted after the rows appear, such as bitmaps from
		// the image loader's pool, reach the views before they are read.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("title: " + ((TextView) home.findViewById(R.id.head_title)).getText());
		StringBuilder drawer = new StringBuilder();
		for (int i = 0; i < home.menuAdapter.getCount(); i++) {
			drawer.append(i == 0 ? "" : ", ").append(((com.bratevel.ichami.menu.MenuItem2) home.menuAdapter.getItem(i)).title);
		}
		System.out.println("drawer: " + drawer);
		System.out.println("headline: " + ((TextView) news.findViewById(R.id.head_title)).getText());
		// The count includes the header entries; the instanceof check skips them, printing only
		// ArticleBean rows.
		for (int i = 0; i < news.getAdapter().getCount(); i++) {
			Object row = news.getAdapter().getItem(i);
			if (row instanceof com.bratevel.ichami.bean.ArticleBean) {
				com.bratevel.ichami.bean.ArticleBean article = (com.bratevel.ichami.bean.ArticleBean) row;
				System.out.println("row: " + article.getTitle() + " | " + article.getContent());
			}
		}
		// createBitmap needs a width and height above zero, so this relies on setup() having laid
		// out the window.
		View root = home.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		new File("target").mkdirs();
		FileOutputStream out = new FileOutputStream("target/home.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: target/home.png");
		// Stopping the server leaves the proxy properties that start set in place for the JVM.
		server.stop();
	}
}
