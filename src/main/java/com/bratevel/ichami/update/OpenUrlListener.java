/*
 * Handles the yes button of UpdateDialog: when the owner's dialog exists and the URL is non-empty,
 * it starts an ACTION_VIEW intent from the owner's context with the URL typed as text/html, then
 * dismisses the dialog.
 */
package com.bratevel.ichami.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlListener implements View.OnClickListener {
	final UpdateDialog owner;
	private final String url;

	OpenUrlListener(UpdateDialog owner, String url) {
		this.owner = owner;
		this.url=url;
	}

	public final void onClick(View view) {
		if (owner.dialog != null) {
			
			if(url!=null&&!"".equals(url)){
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url),"text/html");  
				owner.context.startActivity(intent);
			}
		}
		owner.dialog.dismiss();
	}
}
