/*
 * TextView that applies a font bundled in assets, picking one file when AppInfo.getSdkVersion
 * reports a level above HONEYCOMB_MR2 and another file otherwise. Only the attribute-set
 * constructor, which XML inflation uses, applies the font.
 */
package com.bratevel.ichami.update;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bratevel.ichami.AppInfo;

public class MyNormalTextView extends TextView {
	/**
	 * Shared by all instances, so the asset font is loaded once per process and later views reuse
	 * it.
	 */
	private static Typeface typeface;

	public MyNormalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Context ctx = getContext();

		int currentapiVersion = AppInfo.getSdkVersion();
		if (currentapiVersion > Build.VERSION_CODES.HONEYCOMB_MR2) {
			if (typeface == null) {
				typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/FZLanTingHei-R-GBK.TTF");
			}
		} else {
			if (typeface == null) {
				typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/AVGR65W.TTF");
			}
		}

		setTypeface(typeface);
	}



	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();
	}

	@Override
	public boolean onPreDraw() {

		return super.onPreDraw();
	}


	public MyNormalTextView(Context context) {
		super(context);
	}

}
