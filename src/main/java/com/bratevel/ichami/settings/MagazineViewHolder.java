/*
 * Caches a magazine cell's title and icon views as its tag.
 */
package com.bratevel.ichami.settings;

import android.widget.ImageView;
import android.widget.TextView;

final class MagazineViewHolder {

	TextView title;
	ImageView icon;
	

}
