/*
 * Menu entry: a title plus an icon resource id, shown by MenuAdapter.
 */
package com.bratevel.ichami.menu;

public final class MenuItem2 {
	public String title;
	public int iconRes;

	public MenuItem2(String title, int iconRes) {
		super();
		this.title = title;
		this.iconRes = iconRes;
	}
}
