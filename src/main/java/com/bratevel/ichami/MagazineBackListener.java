/*
 * A click finishes the MagazineActivity given to the constructor, which closes that screen.
 */
package com.bratevel.ichami;

import android.view.View;

/**
 * 
 * 描述: 杂志页 返回按钮
 *
 */
final class MagazineBackListener implements View.OnClickListener {
	final MagazineActivity activity;

	MagazineBackListener(MagazineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
