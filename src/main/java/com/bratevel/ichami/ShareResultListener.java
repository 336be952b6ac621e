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
	public final void onComplete(SHARE_MEDIA paramSHARE_MEDIA, int paramInt,
			SocializeEntity paramSocializeEntity) {
		// Only status 200 counts as success; other codes show nothing. Toast duration 0 is
		// LENGTH_SHORT.
		if (paramInt == 200)
			Toast.makeText(activity, "分享成功.", 0).show();
	}

	@Override
	public final void onStart() {
	}
}
