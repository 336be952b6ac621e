/*
 * Stand-in for the Sina Weibo SDK, which no registry serves: only the members this app calls,
 * under the names it calls them. The listener of an API request, answered on the main thread.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.b.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public interface g {
	/** the answer's body */
	void a(String body);

	/** an error status */
	void a(c error);

	/** the request failed */
	void a(IOException e);

	/** never called here */
	void a(ByteArrayOutputStream stream);
}
