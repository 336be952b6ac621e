/*
 * Compose screen that shares a web page link through the com.tencent.mm SDK. onCreate reads the
 * intent extras, fills the editor with the title and URL, and also gives a umeng socialize service
 * fixed share text and an image from imagePath. Tapping send checks that the trimmed text is 1 to
 * 120 characters, wraps shareUrl, shareTitle and the text in a WXWebpageObject inside a
 * WXMediaMessage, and passes them to wxApi.a. onNewIntent hands later intents to wxApi.a, and
 * onResp turns the result code into a toast.
 */
package com.bratevel.ichami.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratevel.ichami.R;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.openapi.a_2;
import com.tencent.mm.sdk.openapi.b;
import com.tencent.mm.sdk.openapi.e;
import com.tencent.mm.sdk.openapi.f;
import com.tencent.mm.sdk.openapi.j;
import com.tencent.mm.sdk.openapi.n;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

public class WXEntryActivity2 extends Activity implements TextWatcher, View.OnClickListener, f {
	private e wxApi;
	private ImageView backButton, sendButton;
	private EditText messageEdit;
	private ProgressDialog progressDialog;
	/**
	 * Character budget for both the live counter and the send check.
	 */
	private final int maxLength = 120;
	private TextView countText, infoText;
	private String imagePath;
	private String shareTitle;
	private String shareUrl;
	private boolean toFriendsCircle;
	private String sendInfo = "00000000";

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Trimmed, so leading and trailing spaces do not count toward the send limit, though
	 * onTextChanged counts them.
	 */
	private String getMessageText() {
		return (messageEdit.getText().toString().trim());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_weibo_iv_back:
			finish();
			break;
		case R.id.send_weibo_iv_send:

			// Example: 121 characters ending in a space show -1 in the counter, yet trim to 120
			// here and are sent.
			int leftNum = maxLength - getMessageText().length();
			if (leftNum < 0) {
				showToast("文本过长");
				return;
			} else if (getMessageText().length() <= 0) {
				showToast("请输入文本");
				return;
			}


			BitmapFactory.decodeFile(imagePath);
			getApplicationContext();

			String text = getMessageText();
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = shareUrl;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = shareTitle;
			msg.description = text;

			j req = new j();
			req.a = String.valueOf(System.currentTimeMillis());
			req.b = msg;
			// 1 shares to the friends circle, 0 to a chat
			req.c_3 = toFriendsCircle ? 1 : 0;
			boolean result = wxApi.a(req);
			Log.i("Sent", result + "");

			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_weibo);
		wxApi = n.b(this, "YOUR_WECHAT_APP_ID");


		backButton = (ImageView) findViewById(R.id.send_weibo_iv_back);
		sendButton = (ImageView) findViewById(R.id.send_weibo_iv_send);
		messageEdit = (EditText) findViewById(R.id.send_weibo_et_message);
		countText = (TextView) findViewById(R.id.send_weibo_tv_shownum);
		infoText = (TextView) findViewById(R.id.send_weibo_tv_info);

		imagePath = getIntent().getStringExtra("imagePath");
		// A missing isfriends extra defaults to true, which picks the friends-circle label and
		// sets req.c_3 to 1 on send.
		toFriendsCircle = getIntent().getBooleanExtra("isfriends", true);
		shareTitle = getIntent().getStringExtra("title");
		shareUrl = getIntent().getStringExtra("turl");
		sendInfo = getIntent().getStringExtra("sendInfo");
		String infoString = toFriendsCircle ? "朋友圈" : "会话";
		infoText.setText(infoString);

		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		// The watcher is attached before the prefill below, so setText already runs onTextChanged
		// and sets the counter colour.
		messageEdit.addTextChangedListener(this);

		messageEdit.requestFocus();
		// Without both title and URL the editor stays empty and the counter keeps the layout's
		// text.
		if (shareTitle != null && shareUrl != null) {
			String string = shareTitle + "网址：" + shareUrl;
			messageEdit.setText(string);
			// For example, a 40-character prefill leaves 80, while a prefill over 120 goes
			// negative and sending is refused until it is shortened.
			int num = maxLength - string.length();
			messageEdit.setSelection(string.length());
			countText.setText(num + "");
		}

		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("正在发送，请稍候！");

		// This service gets fixed text and the image path, separately from the request built in
		// onClick.
		final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share",
				RequestType.SOCIAL);
		mController
				.setShareContent("友盟社会化组件（SDK）让移动应用快速整合社交分享功能，http://www.umeng.com/social");

		UMImage localImage = new UMImage(this, imagePath);

		mController.setShareMedia(localImage);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updates getIntent so later reads see the newest intent rather than the one that created
		// the activity.
		setIntent(intent);
		wxApi.a(intent, this);
	}

	@Override
	public void onReq(a_2 req) {
	}

	@Override
	public void onResp(b resp) {
		
		int result = 0;

		// Code -2 selects the canceled message, -4 the deny message, 0 the success message and
		// also finishes, and any other code the failed message. The toast shows in every case.
		switch (resp.a) {
		case -2:
			result = R.string.weibosdk_demo_toast_share_canceled;
			break;
		case -4:
			result = R.string.weibosdk_demo_toast_share_deny;
			break;
		case 0:
			result = R.string.weibosdk_demo_toast_share_success;
			finish();
			break;
		default:
			result = R.string.weibosdk_demo_toast_share_failed;
			break;
		}

		String errorMessage = getString(result);
		Toast.makeText(getApplicationContext(), "  " + errorMessage + "  ",
				Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int leftNum = maxLength - s.length();
		// Exactly 120 characters leaves 0, which already turns the counter red; only a positive
		// remainder is grey.
		if (leftNum > 0) {
			countText.setTextColor(0xff808080);
		} else
			countText.setTextColor(0xffff0000);
		countText.setText(leftNum + "");
	}

	private void showToast(String msg) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
