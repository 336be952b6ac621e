/*
 * Shows one picture from the "pic" extra at full screen width and two fifths of the screen height,
 * and offers sharing from a popup menu. Each share target that proceeds first saves the picture as
 * a new PNG file. Weibo goes to SSOLoginActivity or, when the stored Weibo info check passes, to
 * WBShareActivity with that path. The two WeChat targets wrap the saved image in share content,
 * configure the platforms and post through the social service.
 */
package com.bratevel.ichami;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bratevel.ichami.bean.MediaBean;
import com.bratevel.ichami.data.DataManager;
import com.bratevel.ichami.data.FinalHttpManager;
import com.bratevel.ichami.data.StorageConfig;
import com.bratevel.ichami.widget.ShareMenuPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;

import java.io.File;

public class PicActivity extends Activity implements View.OnClickListener {
	private ImageView picView;
	private MediaBean picInfo;
	private int screenWidth;
	private int picHeight;

	ImageButton backButton;
	ImageButton shareButton;

	ShareMenuPopup sharePopup;

	StorageConfig storageConfig;

	DataManager dataManager;

	/**
	 * Passes the picture URL to finalHttp, saves the returned bitmap through DataManager and
	 * returns the path. The file is named by the current time in milliseconds plus .png, so every
	 * call writes a new file.
	 */
	private String saveShareImage() {
		Bitmap temp = FinalHttpManager.finalHttp.b(picInfo.getUrl());
		String dirPath = storageConfig.getStoragePath("/bratevel_ichami/img");
		String filePath = dirPath + File.separator + System.currentTimeMillis() + ".png";
		dataManager.saveBitmap(temp, filePath);
		return filePath;
	}

	/**
	 * Posts whatever share media was set last to the given platform; ShareResultListener receives
	 * the outcome.
	 */
	private void shareToPlatform(SHARE_MEDIA type){
		socialService.postShare(this, type, new ShareResultListener(this));
	}

	/**
	 * Registers both the WeChat chat and moments platforms with the picture URL and the same
	 * title; the click cases call this after setting the share media and before posting.
	 */
	private void configureWeixinShare(String url) {
		socialService.getConfig().supportWXPlatform(this, "YOUR_WEIXIN_APP_ID", url).
		setWXTitle(getString(R.string.pic_share));

		socialService.getConfig().supportWXCirclePlatform(this, "YOUR_WEIXIN_APP_ID", url).
		setCircleTitle(getString(R.string.pic_share));
	}

	private UMSocialService socialService;

	@Override
	public void onClick(View v) {
		Intent hIntent = null;
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		case R.id.btn_share:
			// The popup opens at the bottom centre over the view with id parent.
			sharePopup.showAtLocation((View) this.findViewById(R.id.parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;

		// The share cases are reached from clicks outside the two listeners set in onCreate;
		// ShareMenuPopup is given this activity as a listener.
		case R.id.btn_sina_share:
			// 未关联过，应先关联
			com.sina.weibo.sdk.a.a_2 oAuthInfo = com.sina.weibo.a.a_2.a(getApplicationContext());
			if(oAuthInfo.b()==null||(oAuthInfo.c()<=System.currentTimeMillis())) {
				hIntent = new Intent();
				hIntent.setClass(this, SSOLoginActivity.class);
				startActivityForResult(hIntent, 3);
				// Leaves without saving an image or opening the share screen.
				return;
			}else{
				// The image is written only in this branch, and its path reaches WBShareActivity
				// as the imagePath extra.
				String picPath = saveShareImage();
				hIntent = new Intent();
				hIntent.putExtra("imagePath", picPath);
				hIntent.setClass(this, WBShareActivity.class);
				startActivity(hIntent);
			}
			break;

		case R.id.btn_wx_timeline_share:
			String localPicPath = saveShareImage();
			// Both WeChat cases follow one order: save the image, wrap it with the share text, set
			// it as the share media, configure the platforms, then post.
			CircleShareContent scontent = new CircleShareContent(new UMImage(this, localPicPath));
			scontent.setShareContent(getString(R.string.pic_share));
			socialService.setShareMedia(scontent);
			configureWeixinShare(picInfo.getUrl());
			shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;

		case R.id.btn_wx_share:
			String wxpicPath = saveShareImage();
			UMImage mypic = new UMImage(this, wxpicPath);
			WeiXinShareContent wxcontent = new WeiXinShareContent(mypic);
			wxcontent.setShareContent(getString(R.string.pic_share));
			socialService.setShareMedia(wxcontent);
			configureWeixinShare(picInfo.getUrl());
			shareToPlatform(SHARE_MEDIA.WEIXIN);
			break;

		default:
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic);
		storageConfig = new StorageConfig();
		dataManager = new DataManager();
		
		Intent hIntent = getIntent();
		picInfo = (MediaBean)hIntent.getSerializableExtra("pic");
		picView = (ImageView)findViewById(R.id.pic_img);

		AppInfo.init(this);
		// A fifth of the screen height, doubled below, so a 1920-pixel-tall screen gives 384 and
		// then a 768-pixel picture.
		int height = AppInfo.getScreenHeight(this)/5;
		ViewGroup.LayoutParams lp = picView.getLayoutParams();
				
		
		socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics); // 屏幕宽/高
		screenWidth = metrics.widthPixels;
		picHeight = height * 2;
		lp.width = screenWidth;
		lp.height = picHeight;
		picView.setLayoutParams(lp);
		FinalHttpManager.finalHttp.a(picView, picInfo.getUrl());

		backButton = (ImageButton)findViewById(R.id.btn_back);
		shareButton = (ImageButton)findViewById(R.id.btn_share);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		sharePopup = new ShareMenuPopup(this, this);
	}

}
