/*
 * Stand-in for the Umeng share service, which no registry serves: only the members this app
 * calls, under the names it calls them. A picture to share: a file path or an address.
 */
package com.umeng.socialize.media;

import android.content.Context;

public final class UMImage {
	public final String pathOrUrl;

	public UMImage(Context context, String pathOrUrl) {
		this.pathOrUrl = pathOrUrl;
	}
}
