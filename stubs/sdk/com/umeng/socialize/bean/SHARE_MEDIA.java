/*
 * Stand-in for the Umeng share service, which no registry serves: only the members this app
 * calls, under the names it calls them. The share targets: a WeChat chat, or WeChat Moments.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE
}
