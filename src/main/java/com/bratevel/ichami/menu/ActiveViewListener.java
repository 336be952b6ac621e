package com.bratevel.ichami.menu;

import android.view.View;

/**
 * MenuAdapter.getView calls this each time the active row is bound, so it can run more than once
 * for the same row.
 */
public interface ActiveViewListener {
	/**
	 * 当前选中项的View生成时回调
	 * 
	 * @param v 选中项的View
	 */
	void onActiveViewChanged(View v);
}
