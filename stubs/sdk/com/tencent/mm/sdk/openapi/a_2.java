/*
 * Stand-in for the WeChat SDK, which no registry serves: only the members this app calls, under
 * the names it calls them. A request from WeChat.
 */
package com.tencent.mm.sdk.openapi;

public final class a_2 {
}
