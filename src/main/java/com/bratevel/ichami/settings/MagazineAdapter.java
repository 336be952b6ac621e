/*
 * Feeds the magazine grid: MagazineHandler passes the loaded list to setMagazines, and each cell
 * shows the title and hands the cover URL, with a default icon, to finalHttp.a. Cell views are
 * reused through MagazineViewHolder tags.
 */
package com.bratevel.ichami.settings;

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
import com.bratevel.ichami.bean.MagazineBean;
import com.bratevel.ichami.data.FinalHttpManager;

import java.util.ArrayList;

/**
 * 期刊 列表  适配器
 * 
 *
 */
public final class MagazineAdapter extends BaseAdapter {
	
	final MagazineFragment fragment;
	private Context context;
	
	private ArrayList magazines;
	
	public MagazineAdapter(MagazineFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		// Starts empty so getCount is 0 until data arrives.
		magazines = new ArrayList();
	}
	//设置数据
	public void setMagazines(ArrayList list) {
		// Keeps the given list itself, the same object as the fragment's magazines, so grid
		// positions and click positions match.
		magazines = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		
		return magazines.size() > 0 ? magazines.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getMagazine(position);
	}
	
	private MagazineBean getMagazine(int position) {
		// Null only for an empty list; on a non-empty list an index outside it throws.
		return magazines.size() > 0 ? (MagazineBean) magazines.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		MagazineViewHolder holder;
		if(convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_magazine, null);  
			holder = new MagazineViewHolder();
			holder.title = (TextView) view.findViewById(R.id.magazine_text);
			holder.icon = (ImageView) view.findViewById(R.id.magazine_icon);
			// The tag lets a recycled view skip the findViewById lookups.
			view.setTag(holder);
		} else {
			holder = (MagazineViewHolder) convertView.getTag();
		}
		final MagazineBean bean = getMagazine(position);
		holder.title.setText(bean.getTitle());
	    // Decoded again on every getView call.
	    Bitmap iconDefault = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default);
	    FinalHttpManager.finalHttp.a(holder.icon, bean.getPicUrl(), iconDefault);
		return view;
	}

}
