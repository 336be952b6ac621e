/*
 * Bottom popup holding three share buttons from bottom_layout, all routed to the one click
 * listener the caller passes in, which must tell them apart by view id. It spans the screen width,
 * wraps its content height, takes focus and animates with AnimBottom.
 */
package com.bratevel.ichami.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.bratevel.ichami.R;

public final class ShareMenuPopup extends PopupWindow {
	private View contentView;
	private ImageButton sinaShareButton;
	private ImageButton wxShareButton;
	private ImageButton wxTimelineShareButton;
	
	public ShareMenuPopup(Activity context, View.OnClickListener listener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.bottom_layout, null);
		sinaShareButton = (ImageButton) contentView.findViewById(R.id.btn_sina_share);
		wxShareButton = (ImageButton) contentView.findViewById(R.id.btn_wx_share);
		wxTimelineShareButton = (ImageButton) contentView.findViewById(R.id.btn_wx_timeline_share);
		
		wxTimelineShareButton.setOnClickListener(listener);
		sinaShareButton.setOnClickListener(listener);
		wxShareButton.setOnClickListener(listener);

		this.setContentView(this.contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// ColorDrawable takes an ARGB int, so the 0xb0 high byte gives this black backdrop partial
		// transparency.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
	}

}
