/*
 * Feeds the sticky-header picture grid with a single section. The header binds the picture at the
 * position it is given, at a third of the screen width in height, and grid cell p shows picture
 * p+1. PicCollectionFragment's header click and PicItemClickListener use the same offsets. Image
 * URLs go to finalHttp.a, and header and cell views are reused through holder tags.
 */
package com.bratevel.ichami.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bratevel.ichami.AppInfo;
import com.bratevel.ichami.R;
import com.bratevel.ichami.bean.MediaBean;
import com.bratevel.ichami.data.FinalHttpManager;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;

public final class PicAdapter extends BaseAdapter implements
		StickyGridHeadersSimpleAdapter {

	final PicCollectionFragment fragment;
	private ArrayList pictures;
	LayoutInflater inflater;
	private Context context;

	public PicAdapter(PicCollectionFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
		pictures = new ArrayList();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getHeaderView(final int position, View convertView, final ViewGroup group) {
		final PicHeadViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_head, group, false);
			holder = new PicHeadViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.pic_head_line);
			convertView.setTag(holder);
		} else {
			holder = (PicHeadViewHolder) convertView.getTag();
		}
		android.view.ViewGroup.LayoutParams layoutParams = holder.image
				.getLayoutParams();
		// For example, a 1080-pixel-wide screen gives a 360-pixel header.
		int height = AppInfo.getScreenWidth(fragment.getActivity()) / 3;
		layoutParams.height = height;
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		holder.image.setLayoutParams(layoutParams);
		holder.image.setMinimumHeight(height);
		// getPicture returns null for an empty list, so this needs at least one entry.
		MediaBean media = getPicture(position);
		FinalHttpManager.finalHttp.a(holder.image, media.getSUrl());
		return convertView;
	}

	// All pictures sit in the one section under the header image, entry 0.
	@Override
	public long getHeaderId(final int position) {
		return 0;
	}

	// item
	public MediaBean getPicture(final int index) {
		// Null only when the list is empty; on a non-empty list an out-of-range index throws.
		return this.pictures.size() > 0 ? (MediaBean) this.pictures.get(index)
				: null;
	}

	/**
	 * Returns the live list, so changes made through it reach the adapter but do not notify the
	 * grid.
	 */
	public ArrayList getPictures() {
		return this.pictures;
	}

	public void setPictures(final ArrayList pictures) {
		// Replaces the reference rather than copying, then redraws.
		this.pictures = pictures;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.pictures.size() > 0 ? this.pictures.size() : 0;
	}

	@Override
	public Object getItem(final int position) {
		return this.getPicture(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		MediaBean m;
		Bitmap iconDefault;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pic, null);
			holder = new ImageHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.pic_icon);
			// CENTER_CROP fills the square cell and crops the overflow.
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// 150 density-independent units in pixels; for example, density 2.0 gives 300-pixel
			// square cells.
			float width = AppInfo.getDensity(fragment.getActivity()) * 150;
			// AbsListView.LayoutParams because the cell's parent is a grid.
			holder.image.setLayoutParams(new AbsListView.LayoutParams((int)width, (int)width));
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		// 图像
		if (position + 1 < getCount()) {
			// Picture 0 belongs to the header, so cell p shows picture p+1; with 5 pictures, cells
			// 0 to 3 show pictures 1 to 4 and cell 4 sets no image.
			m = getPicture(position + 1);
			// Decoded on each bind and passed along with the URL.
			iconDefault = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.default_image);
			FinalHttpManager.finalHttp.a(holder.image, m.getSUrl(), iconDefault);
		}
		return convertView;
	}
}
