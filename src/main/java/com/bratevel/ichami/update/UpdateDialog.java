/*
 * Wraps a title-less Dialog that shows version_layout with an update message and two buttons. The
 * constructor inflates the layout and prepares the dialog. createDialog then fills in a
 * VersionInfo's content, sends the no button to DismissListener and the yes button to
 * OpenUrlListener with the download URL, and returns the dialog for the caller to show.
 */
package com.bratevel.ichami.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bratevel.ichami.R;

public final class UpdateDialog {
	private View contentView;
	private TextView contentText;
	private Button noButton;
	private Button yesButton;

	/**
	 * Package-private so both listeners can dismiss the dialog and start activities from this
	 * context.
	 */
	Dialog dialog;
	Context context;

	public UpdateDialog(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.version_layout, null);
		contentText = (TextView) contentView
				.findViewById(R.id.version_tv_content);
		noButton = (Button) contentView.findViewById(R.id.version_btn_no);
		yesButton = (Button) contentView.findViewById(R.id.version_btn_yes);

		dialog = new Dialog(context);
		// Window features must be requested before content is set, so this call has to stay ahead
		// of setContentView in createDialog.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
	}

	public final Dialog createDialog(VersionInfo versionInfo) {
		if (versionInfo == null) {
			return null;
		}
		String content = versionInfo.getContent();
		String url=versionInfo.getDownloadUrl();
		contentText.setText(content);

		noButton.setOnClickListener(new DismissListener(this));
		yesButton.setOnClickListener(new OpenUrlListener(this,url));
		
		dialog.setContentView(contentView);
		return dialog;
	}
}
