/*
 * Stand-in for the WeChat SDK, which no registry serves: only the members this app calls, under
 * the names it calls them. Receives what WeChat sends to the app.
 */
package com.tencent.mm.sdk.openapi;

public interface f {
	void onReq(a_2 request);

	void onResp(b response);
}
