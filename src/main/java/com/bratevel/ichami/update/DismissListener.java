/*
 * Closes the owning UpdateDialog's dialog when the no button is clicked, and does nothing if that
 * dialog is null.
 */
package com.bratevel.ichami.update;

import android.view.View;

final class DismissListener implements View.OnClickListener {
	final UpdateDialog owner;

	DismissListener(UpdateDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (owner.dialog != null)
			owner.dialog.dismiss();
	}
}
