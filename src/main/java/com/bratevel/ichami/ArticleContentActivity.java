/*
 * Shows one article in a WebView and offers sharing to WeChat friends, WeChat Moments and Sina
 * Weibo. onCreate reads the ArticleBean passed under the "full_url" extra and starts an
 * ArticleLoadTask on TaskExecutor. buildHtml fills the HTML template and swaps each loading-image
 * placeholder in turn for a cached local file or a default asset, recording the missing ones as
 * position to path. loadMissingImages starts one ArticleSaveTask per recorded entry, and
 * setJsImageUrl asks the page script to change an image. For Weibo, captureAndShare renders the
 * whole page to a PNG and passes its path to WBShareActivity.
 */
package com.bratevel.ichami;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.bean.ItemBean;
import com.bratevel.ichami.bean.MediaBean;
import com.bratevel.ichami.data.DataManager;
import com.bratevel.ichami.data.FileUtil;
import com.bratevel.ichami.data.Logger;
import com.bratevel.ichami.data.StorageConfig;
import com.bratevel.ichami.net.TaskExecutor;
import com.bratevel.ichami.widget.ShareMenuPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ArticleContentActivity extends GestureBaseActivity implements
		View.OnClickListener {
	WebView webView;
	FileUtil fileUtil;
	String imageIdPrefix = "id_image_";
	/** html模板中待替换的loading图片名 */
	private String loadingImageName;
	/** 本地图片不存在时显示的默认图片 */
	private String defaultImageUrl;
	ArticleMessageHandler messageHandler;
	DataManager dataManager;
	StorageConfig storagePaths;
	RelativeLayout loadingPanel;
	ImageButton backButton;
	ImageButton shareButton;
	ShareMenuPopup sharePopup;
	UMSocialService shareService;
	/** 存储URL */
	private String url;
	/** 存储浏览的文章信息 */
	ArticleBean article;
	/** 文章所包含的多媒体列表 */
	private ArrayList images;

	/** 存储html解析后的结果,包括html 和要加载的图片url (跟js交换数据) */
	ArticleParams htmlResult;

	/**
	 * Sets the placeholder file name that buildHtml looks for in the template, and the asset URL
	 * it uses for images not yet in the local cache.
	 */
	public ArticleContentActivity() {
		// 默认loading图片地址
		loadingImageName = "article_html_content_loading.png";
		defaultImageUrl = "file:///android_asset/default_image.png";
	}

	/**
	 * 获取当前WebView的截图,保存后打开新浪微博分享页
	 */
	private void captureAndShare() {
		// capturePicture records the whole page content, not just the visible part, so the bitmap
		// takes the Picture's size; at two bytes per pixel in RGB_565, a 1080 x 5000 page needs
		// about 10.8 MB.
		Picture p = webView.capturePicture();
		Bitmap bitmap = Bitmap.createBitmap(p.getWidth(), p.getHeight(),
				Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		p.draw(canvas);
		// The file name is the current time in milliseconds, so each capture gets a new file, in
		// the same image directory that buildHtml checks for cached pictures.
		String imgpath = storagePaths.getStoragePath("/bratevel_ichami/img")
				+ File.separator + System.currentTimeMillis() + ".png";
		dataManager.saveBitmap(bitmap, imgpath);

		Intent intent = new Intent();
		intent.putExtra("imagePath", imgpath);
		intent.putExtra("title", article.getTitle());
		intent.putExtra("turl", article.getUrl());
		intent.setClass(this, WBShareActivity.class);
		startActivity(intent);
	}

	/**
	 * 为每张本地缺失的图片启动后台加载
	 * 
	 * @param activity
	 *            当前页面
	 * @param map
	 *            图片位置 -> 本地缓存文件路径
	 */
	static void loadMissingImages(ArticleContentActivity activity, Map map) {
		// Each key is unboxed to an int index into article.getMediaLs() and each value is cast to
		// a String path, so the map must hold Integer keys within that list and String values; a
		// null map starts nothing.
		if (map != null) {
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				String filePath = (String) entry.getValue();
				int position = (Integer) entry.getKey();
				// Each entry becomes one background download from that media item's URL to its
				// recorded file path.
				activity.loadImage(((MediaBean) activity.article.getMediaLs()
						.get(position)).getUrl(), filePath, position);
			}
			return;
		}
	}

	/**
	 * 分享文章
	 * 
	 * @param shareMedia
	 */
	private void share(SHARE_MEDIA shareMedia) {
		// postShare uses whatever share media and platform settings were put on shareService just
		// before, as the WeChat branches of onClick do; the outcome goes to a SharePostListener.
		shareService.postShare(this, shareMedia, new SharePostListener(this));
	}

	/**
	 * 加载图片(后台异步)
	 * 
	 * @param url
	 *            文章中每张图片的下载地址
	 * @param filePath
	 *            本地缓存目录中的文件
	 * @param position
	 *            图片在多媒体列表中的位置
	 */
	final synchronized void loadImage(String url, final String filePath,
			final int position) {

		// Returns at once; the download runs as an ArticleSaveTask on TaskExecutor, which is given
		// this activity, the target file and the position.
		TaskExecutor.execute(new ArticleSaveTask(this, url, filePath, position));

	}

	/**
	 * 配置微信好友和微信朋友圈分享
	 * 
	 * @param url
	 *            跳转的url
	 * @param title
	 *            分享标题
	 */
	private void configureWeixin(String url, String title) {
		// 设置微信向好友分享文章
		shareService.getConfig().supportWXPlatform(this,
				"YOUR_WEIXIN_APP_ID", url).setWXTitle(title);
		// 配置微信朋友圈
		shareService.getConfig()
				.supportWXCirclePlatform(this,
						"YOUR_WEIXIN_APP_ID", url)
				.setCircleTitle(title);
	}

	/**
	 * 用模板生成文章html,把loading图片依次替换成本地图片路径或默认图片
	 * 
	 * @param item
	 *            文章内容
	 * @param htmlTemp
	 *            html模板内容
	 * @return 生成的html以及本地尚不存在的图片(位置 -> 本地路径)
	 */
	public final synchronized ArticleParams buildHtml(ItemBean item,
			String htmlTemp) {
		// String.replace is literal and replaces every "{content}" marker in the template with the
		// article body.
		String data = item.getValue();
		String html = htmlTemp.replace("{content}", data);
		ArticleParams params = new ArticleParams(this);
		ArrayList objects = article.getMediaLs();
		String html2 = null;
		// Media items and placeholders are matched by order: each pass replaces only the first
		// placeholder left, so item i takes the i-th one. E.g. with three images where only the
		// second is cached, the placeholders become default, local path, default, and cache gets
		// entries 0 and 2.
		for (int i = 0; i < objects.size(); i++) {
			MediaBean media = (MediaBean) objects.get(i);
			String jsonUrl = media.getUrl();
			String rootDir = storagePaths
					.getStoragePath("/bratevel_ichami/img");
			// The cache file name is the last segment of the media URL split on "/", e.g.
			// "a/b/c.jpg" gives "<img dir>/c.jpg".
			String[] urlParts = jsonUrl.split("\\/");
			if (urlParts != null && urlParts.length > 0) {
				rootDir += File.separator + urlParts[urlParts.length - 1];
			}
			if (new File(rootDir).exists()) {
				// replaceFirst reads loadingImageName as a regular expression, so its dot matches
				// any character.
				html2 = html.replaceFirst(loadingImageName, rootDir);
				html = html2;
			} else {
				Logger.info("ArticleContent", "Fiel No Found");
				html2 = html.replaceFirst(loadingImageName, defaultImageUrl);
				// 记录待下载的图片
				params.cache.put(i, rootDir);
				html = html2;
			}
		}
		// params.cache stays empty when every image is already cached.
		params.content = html;
		// html2 is still null here when the article has no media items.
		Logger.info("Translate----", html2);
		Logger.error("info", "data:" + data);
		return params;
	}

	/**
	 * 加载解析好的html
	 * 
	 * @param html
	 */
	public final void loadHtml(String html) {
		webView.loadDataWithBaseURL("file:///sdcard/", html, "text/html",
				"UTF-8", "");

	}

	/**
	 * 调用页面js的setImgUrl设置图片地址
	 * 
	 * @param imgName
	 *            图片名
	 * @param fileUrl
	 *            图片地址
	 */
	public final void setJsImageUrl(String imgName, String fileUrl) {
		// The two arguments are placed between single quotes as they are, so neither may contain a
		// quote; the call only runs because JavaScript is enabled in onCreate.
		String call = "javascript:setImgUrl('" + imgName + "','" + fileUrl
				+ "')";
		webView.loadUrl(call);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 新浪微博分享 && 微博登录成功
		if (requestCode == 3
				&& resultCode == RESULT_OK) {
			// 3 is the request code used when onClick opens SSOLoginActivity, so the capture and
			// share go on only after that screen returns RESULT_OK.
			captureAndShare();
			// commit writes the isLogin flag to the Setting preferences synchronously.
			getSharedPreferences("Setting", MODE_PRIVATE).edit().putBoolean("isLogin",
					true).commit();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back: {
			finish();
			break;
		}
		case R.id.btn_share: {
			// The popup is anchored to the R.id.parent view and shown centred at the bottom with
			// no offset.
			sharePopup.showAtLocation((View) findViewById(R.id.parent),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		}
		case R.id.btn_wx_share: {

			String title = article.getTitle();
			// Both WeChat branches take the first media item's getSUrl as the share image, so the
			// article needs at least one media item.
			String path = ((MediaBean) article.getMediaLs().get(0)).getSUrl();
			UMImage umImage = new UMImage(ArticleContentActivity.this, path);
			WeiXinShareContent weixinContent = new WeiXinShareContent(umImage);
			weixinContent.setShareContent(title);
			shareService.setShareMedia(weixinContent);
			// configureWeixin runs after setShareMedia and before share, so the link and title are
			// set when postShare sends.
			configureWeixin(article.getUrl(), article.getTitle());
			share(SHARE_MEDIA.WEIXIN);
			break;
		}
		case R.id.btn_wx_timeline_share: {
			String title = article.getTitle();
			String path = ((MediaBean) article.getMediaLs().get(0)).getSUrl();
			UMImage umImage = new UMImage(ArticleContentActivity.this, path);
			CircleShareContent weixinCircle = new CircleShareContent(umImage);
			weixinCircle.setShareContent(title);
			shareService.setShareMedia(weixinCircle);
			configureWeixin(article.getUrl(), article.getTitle());
			share(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		}
		case R.id.btn_sina_share: {
			// 新浪微博分享
			com.sina.weibo.sdk.a.a_2 accessToken = com.sina.weibo.a.a_2
					.a(getApplicationContext());
			// When the object from com.sina.weibo.a.a_2.a has b() null or c() not later than now,
			// SSOLoginActivity opens with request code 3 and onActivityResult finishes the share;
			// otherwise the page is captured and shared at once.
			if (accessToken.b() == null
					|| accessToken.c() <= System.currentTimeMillis()) {
				Intent intent = new Intent();
				intent.setClass(this, SSOLoginActivity.class);
				startActivityForResult(intent, 3);
			} else {
				captureAndShare();
			}
			break;
		}
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_article_content);
		fileUtil = new FileUtil();
		dataManager = new DataManager();
		messageHandler = new ArticleMessageHandler(this);
		// 微信分享
		shareService = UMServiceFactory.getUMSocialService(
				"com.umeng.share", RequestType.SOCIAL);
		webView = (WebView) findViewById(R.id.webView);
		// Touches on the page go to GestureBaseActivity.onTouch, which feeds its GestureDetector
		// so that onFling below sees swipes.
		webView.setOnTouchListener(this);
		webView.setDrawingCacheEnabled(true);
		WebSettings webSettings = webView.getSettings();

		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(isFinishing());
		webView.setWebViewClient(new ArticleWebClient(this));
		storagePaths = new StorageConfig();

		loadingPanel = (RelativeLayout) findViewById(R.id.loadingPanel);
		loadingPanel.setVisibility(View.VISIBLE);

		backButton = (ImageButton) findViewById(R.id.btn_back);
		shareButton = (ImageButton) findViewById(R.id.btn_share);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		// Without this extra no load task starts and article stays null for the share handlers.
		article = (ArticleBean) getIntent().getSerializableExtra("full_url");
		if (article != null) {
			images = article.getMediaLs();
			url = article.getFullUrl();
			String pk = article.getPk();
			// The load task gets the article's full URL and pk and runs in the background.
			TaskExecutor.execute(new ArticleLoadTask(this, url, pk));
		}
		sharePopup = new ShareMenuPopup(this, this);
	}

	@Override
	protected void onDestroy() {
		finish();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		super.onDestroy();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only horizontal distance decides: a left-to-right move over 200 px with any nonzero
		// horizontal speed closes the page, and a right-to-left one is ignored. E.g. e1.x = 100,
		// e2.x = 350 gives 250 > 200, so the page finishes.
		if (e1.getX() - e2.getX() > 200 && Math.abs(velocityX) > 0) {
			// 向左滑动不做处理
		} else if (e2.getX() - e1.getX() > 200 && Math.abs(velocityX) > 0) {
			finish();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
