/*
 * Stand-in for the Umeng share service, which no registry serves: only the members this app
 * calls, under the names it calls them. The listeners of a share.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public final class SocializeListeners {
	public interface SnsPostListener {
		void onStart();

		/** status 200 when the target took the share */
		void onComplete(SHARE_MEDIA media, int status, SocializeEntity entity);
	}
}
