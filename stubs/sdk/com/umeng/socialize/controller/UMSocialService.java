/*
 * Stand-in for the Umeng share service, which no registry serves: only the members this app
 * calls, under the names it calls them. The share service: sends the configured content to WeChat through
 * the WeChat SDK.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.openapi.e;
import com.tencent.mm.sdk.openapi.j;
import com.tencent.mm.sdk.openapi.n;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;

import java.util.EnumMap;
import java.util.Map;

public final class UMSocialService {
	/** the status when the target was not configured */
	public static final int NOT_CONFIGURED = 40000;
	/** the status when WeChat is not installed or did not take the share */
	public static final int NOT_SENT = 40002;

	/** A share target's settings: WeChat's app id, the page's address and the title. */
	public static final class Platform {
		final String appId;
		final String url;
		String title;

		Platform(String appId, String url) {
			this.appId = appId;
			this.url = url;
		}

		public void setWXTitle(String title) {
			this.title = title;
		}

		public void setCircleTitle(String title) {
			this.title = title;
		}
	}

	/** The service's platforms. */
	public final class Config {
		public Platform supportWXPlatform(Context context, String appId, String url) {
			Platform platform = new Platform(appId, url);
			platforms.put(SHARE_MEDIA.WEIXIN, platform);
			return platform;
		}

		public Platform supportWXCirclePlatform(Context context, String appId, String url) {
			Platform platform = new Platform(appId, url);
			platforms.put(SHARE_MEDIA.WEIXIN_CIRCLE, platform);
			return platform;
		}
	}

	private final SocializeEntity entity;
	private final Config config = new Config();
	private final Map<SHARE_MEDIA, Platform> platforms = new EnumMap<SHARE_MEDIA, Platform>(SHARE_MEDIA.class);
	private String text;
	private UMImage image;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	/** a UMImage, WeiXinShareContent or CircleShareContent */
	public void setShareMedia(Object media) {
		if (media instanceof UMImage) {
			image = (UMImage) media;
		} else if (media instanceof WeiXinShareContent) {
			image = ((WeiXinShareContent) media).image;
			text = ((WeiXinShareContent) media).text;
		} else if (media instanceof CircleShareContent) {
			image = ((CircleShareContent) media).image;
			text = ((CircleShareContent) media).text;
		}
	}

	public Config getConfig() {
		return config;
	}

	/** Sends the content to WeChat: a chat for WEIXIN, Moments for WEIXIN_CIRCLE. */
	public void postShare(Context context, SHARE_MEDIA media, SnsPostListener listener) {
		listener.onStart();
		Platform platform = platforms.get(media);
		if (platform == null) {
			listener.onComplete(media, NOT_CONFIGURED, entity);
			return;
		}
		WXWebpageObject page = new WXWebpageObject();
		page.webpageUrl = platform.url;
		WXMediaMessage message = new WXMediaMessage(page);
		message.title = platform.title;
		message.description = text;
		message.thumbUrl = image == null ? null : image.pathOrUrl;
		j request = new j();
		request.a = String.valueOf(System.currentTimeMillis());
		request.b = message;
		request.c_3 = media == SHARE_MEDIA.WEIXIN_CIRCLE ? 1 : 0;
		e api = n.b(context, platform.appId);
		listener.onComplete(media, api.a(request) ? 200 : NOT_SENT, entity);
	}
}
