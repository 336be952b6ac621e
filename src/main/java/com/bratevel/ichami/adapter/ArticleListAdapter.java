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
	private ArrayList items;
	private Bitmap defaultCover;

	public ArticleListAdapter(Context paramContext) {
		context = paramContext;
		items = new ArrayList();
		defaultCover = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.icon_default);
	}

	public final ArticleBean getArticle(int position) {
		return (ArticleBean) items.get(position);
	}

	/**
	 * Returns the live list, not a copy; MagazineHandler appends to it before calling setItems.
	 */
	public final ArrayList getItems() {
		return items;
	}

	/**
	 * Keeps the passed list by reference and redraws; a null list shows zero rows through
	 * getCount.
	 */
	public final void setItems(ArrayList paramArrayList) {
		items = paramArrayList;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		int localinteger = 0;
		if (items != null)
			localinteger = items.size();
		return localinteger;
	}

	@Override
	public final Object getItem(int paramInt) {
		return getArticle(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ViewHolder localViewHolder;
		// New rows are inflated once and their child views cached in a ViewHolder tag; recycled
		// rows reuse them.
		if (paramView == null) {
			paramView = LayoutInflater.from(context).inflate(
					R.layout.item_info, null);
			localViewHolder = new ViewHolder();
			localViewHolder.title = ((TextView) paramView
					.findViewById(R.id.info_title));
			localViewHolder.image = ((ImageView) paramView
					.findViewById(R.id.info_img));
			localViewHolder.description = ((TextView) paramView
					.findViewById(R.id.info_description));
			paramView.setTag(localViewHolder);
		} else {
			localViewHolder = (ViewHolder) paramView.getTag();
		}
		ArticleBean articleBean = (ArticleBean) items.get(paramInt);
		localViewHolder.title.setText(articleBean.getTitle());
		localViewHolder.description.setText(articleBean.getContent());
		FinalHttpManager.finalHttp.a(localViewHolder.image,
				articleBean.getThumbnail());
		return paramView;
	}
}
