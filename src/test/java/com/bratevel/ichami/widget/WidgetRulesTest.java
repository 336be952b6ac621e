/*
 * Checks two list widgets. The drawer menu adapter enables only MenuItem2 entries, while a plain
 * string becomes a disabled separator of view type 1 showing its text. The load-more scroll
 * listener calls its callback only when the list comes to rest at its end, and only once for
 * repeated idle states.
 */
package com.bratevel.ichami.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratevel.ichami.R;
import com.bratevel.ichami.menu.MenuAdapter;
import com.bratevel.ichami.menu.MenuItem2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
	@Test
	public void menuEnablesOnlyMenuItems() {
		// The list mixes a MenuItem2 with a plain String; the string is the separator.
		MenuAdapter adapter = new MenuAdapter(RuntimeEnvironment.getApplication(),
				Arrays.asList(new MenuItem2("资讯", 0), "分隔"));
		assertTrue(adapter.isEnabled(0));
		assertFalse(adapter.isEnabled(1));
		assertEquals(1, adapter.getItemViewType(1));
		ListView menu = new ListView(RuntimeEnvironment.getApplication());
		assertEquals("分隔", ((TextView) adapter.getView(1, null, menu).findViewById(R.id.menu_tv)).getText().toString());
	}

	@Test
	public void loadMoreAsksOnceWhenTheListRestsAtItsEnd() {
		int[] asked = new int[1];
		// The counter sits in a one-element array so the lambda can change it.
		LoadMoreScrollListener listener = new LoadMoreScrollListener(() -> asked[0]++);
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(screen);
		list.setAdapter(new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
		screen.setContentView(list);
		// Idling the looper lays the list out, so all three rows are visible and the list rests at
		// its end.
		shadowOf(Looper.getMainLooper()).idle();
		// A fling is not a rest, so nothing is asked yet.
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		assertEquals(0, asked[0]);
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// A second idle at the same end must not ask again.
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(1, asked[0]);
	}
}
