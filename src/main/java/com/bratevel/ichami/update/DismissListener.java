package com.bratevel.ichami.update;

import android.view.View;

final class DismissListener implements View.OnClickListener {
	final UpdateDialog owner;

	DismissListener(UpdateDialog ud) {
		owner = ud;
	}

	@Override
	public final void onClick(View view) {
		if (owner.dialog != null)
			owner.dialog.dismiss();
	}
}
