/*
 * Listens for the end of an Umeng SNS post and shows a short success toast, using PicActivity as
 * the toast context.
 */
package com.bratevel.ichami;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

final class ShareResultListener implements SocializeListeners.SnsPostListener {
	final PicActivity activity;

	ShareResultListener(PicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(SHARE_MEDIA type, int eCode,
			SocializeEntity entity) {
		// Only status 200 counts as success; other codes show nothing.
		if (eCode == 200)
			Toast.makeText(activity, "分享成功.", Toast.LENGTH_SHORT).show();
	}

	/**
	 * No feedback is given when a post starts.
	 */
	@Override
	public final void onStart() {
	}
}
