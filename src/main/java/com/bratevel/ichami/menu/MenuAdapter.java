/*
 * Adapter for a menu list that mixes MenuItem2 entries, shown with title and icon and enabled,
 * with other objects, shown as their String.valueOf text and disabled. It tracks one active
 * position and reports that row's View to the ActiveViewListener each time getView builds it.
 */
package com.bratevel.ichami.menu;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevel.ichami.R;

import java.util.List;

public final class MenuAdapter extends BaseAdapter {
	private ActiveViewListener activeListener;
	/**
	 * -1 matches no row, so the listener is not called until setActivePosition picks a real one.
	 */
	private int activePosition = -1;
	private Context context;
	private List items;

	public MenuAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
	}

	public final void setActivePosition(int activePosition) {
		this.activePosition = activePosition;
	}

	public final void setActiveViewListener(ActiveViewListener activeListener) {
		this.activeListener = activeListener;
	}

	@Override
	public final boolean areAllItemsEnabled() {
		// Returning false makes the ListView ask isEnabled for each row, which disables every
		// non-MenuItem2 row.
		return false;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// Distinct types stop a recycled row of one kind from being handed to the other; the
		// values stay below the count of 2.
		return getItem(position) instanceof MenuItem2 ? 0 : 1;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Object item = getItem(position);
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
		}
		ImageView icon = (ImageView) view.findViewById(R.id.menu_icon);
		TextView title = (TextView) view.findViewById(R.id.menu_tv);
		// A MenuItem2 shows its title and icon; any other item, of view type 1, only its text.
		if (item instanceof MenuItem2) {
			title.setText(((MenuItem2) item).title);
			icon.setImageResource(((MenuItem2) item).iconRes);
		} else {
			title.setText(String.valueOf(item));
		}
		// Tagging the row with its position lets code holding the view read which item it shows.
		view.setTag(R.id.mdActiveViewPosition, position);
		if (position == activePosition) {
			// A listener must be set once activePosition matches a row; the callback fires on each
			// bind of that row, for example again after scrolling back to it.
			activeListener.onActiveViewChanged(view);
		}
		return view;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final boolean isEnabled(int position) {
		return getItem(position) instanceof MenuItem2;
	}

}
