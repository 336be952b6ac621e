/*
 * Caches the header's image view as the header view's tag.
 */
package com.bratevel.ichami.settings;

import android.widget.ImageView;

public final class PicHeadViewHolder {
	public ImageView image;

	protected PicHeadViewHolder() {
	}

}
