/*
 * Share callback for the article screen that shows a success toast only when the reported code is
 * 200; other codes and the start event produce nothing.
 */
package com.bratevel.ichami;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

final class SharePostListener implements
com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener {
	SharePostListener(ArticleContentActivity activity) {
		this.activity = activity;
	}
	final ArticleContentActivity activity;

	@Override
	public final void onComplete(SHARE_MEDIA type, int eCode,
			SocializeEntity entity) {
		if (eCode == 200) {
			Toast.makeText(this.activity, "分享成功.", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public final void onStart() {

	}
}
