/*
 * Keeps a row's image, description and title views, stored as the row's tag.
 */
package com.bratevel.ichami.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView image;
	TextView description;
	TextView title;
}
