/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The listener of an authorisation.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface d {
	/** Cancelled. */
	void a();

	/** Authorised: access_token, expires_in and uid. */
	void a(Bundle values);

	/** Failed. */
	void b();
}
