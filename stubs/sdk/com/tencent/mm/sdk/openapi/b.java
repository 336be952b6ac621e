/*
 * Stand-in for the WeChat SDK, which no registry serves: only the members this app calls, under
 * the names it calls them. WeChat's answer: a is its error code (0 success, -2 cancelled, -4 denied).
 */
package com.tencent.mm.sdk.openapi;

public final class b {
	public int a;
}
