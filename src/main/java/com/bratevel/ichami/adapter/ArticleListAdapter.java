/*
 * Backs the magazine article list. It holds an ArrayList of ArticleBean and binds each row's
 * title, content and thumbnail into an item_info layout, reusing rows through ViewHolder tags.
 * setItems swaps in a list and redraws, and getItems hands out the live list.
 */
package com.bratevel.ichami.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevel.ichami.R;
import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.data.FinalHttpManager;

import java.util.ArrayList;

public final class ArticleListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Shared by reference: setItems stores the given list without copying, and MagazineHandler
	 * appends to the list that getItems returns.
	 */
	private ArrayList items;
	private Bitmap defaultCover;

	public ArticleListAdapter(Context context) {
		this.context = context;
		items = new ArrayList();
		defaultCover = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.icon_default);
	}

	/**
	 * Position is a zero-based index into items, and a value outside 0..size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public final ArticleBean getArticle(int position) {
		return (ArticleBean) items.get(position);
	}

	public final ArrayList getItems() {
		return items;
	}

	public final void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list counts as empty.
		int count = 0;
		if (items != null)
			count = items.size();
		return count;
	}

	@Override
	public final Object getItem(int position) {
		return getArticle(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are the positions themselves, so they change when rows shift.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The row is inflated without a parent, and its views are looked up once here and kept
			// in the tag.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_info, null);
			holder = new ViewHolder();
			holder.title = ((TextView) convertView
					.findViewById(R.id.info_title));
			holder.image = ((ImageView) convertView
					.findViewById(R.id.info_img));
			holder.description = ((TextView) convertView
					.findViewById(R.id.info_description));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ArticleBean articleBean = (ArticleBean) items.get(position);
		holder.title.setText(articleBean.getTitle());
		holder.description.setText(articleBean.getContent());
		// Runs on every bind, recycled rows included, so a reused row gets the current article's
		// thumbnail URL.
		FinalHttpManager.finalHttp.a(holder.image,
				articleBean.getThumbnail());
		return convertView;
	}
}
