/*
 * View holder keeping one grid cell's ImageView.
 */
package com.bratevel.ichami.settings;

import android.widget.ImageView;

/**
 * 图片的ViewHolder
 * 
 */
final class ImageHolder {
	ImageView image;// 图片
}
