/*
 * Lets the user edit and send a Weibo post with a picture. onCreate reads the extras and sets up
 * the editor, counter and progress dialog. Send checks length and emptiness, shows the dialog and
 * disables the button. When shareApi's check passes, it builds a text-and-image message whose
 * picture comes from imagePath, then a resource id, then the launcher icon. Otherwise it sends
 * through netRequest with one of two listeners. a() receives shareApi's replies and closes or
 * re-enables the screen.
 */
package com.bratevel.ichami;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

/**
 * 分享微博界面。
 * 
 */
public class WBShareActivity extends Activity implements TextWatcher, View.OnClickListener, com.sina.weibo.sdk.api.a.h
{
	
	private ImageView backView;
	ImageView sendView;
	private EditText messageEdit;
	private TextView countView;
	
	/** 分享图片资源 R Id */
	private int picResId;
	
	/** 分享本地图片路径 */
	private String imagePath;
	
	private boolean isFriendsOnly;
	private String title;
	
	private String shareUrl;
	
	ProgressDialog progressDialog;
	
	/** 输入可显示字符的上限 */
	private final int maxLength = 120;
	
	/** 分享出去的信息 */
	private String sendInfo = "00000000";
	
	/** 微博微博分享接口实例 */
	private com.sina.weibo.sdk.api.a.i shareApi = null;
	
	/** 微博微博分享接口实例 */
	private com.sina.weibo.sdk.net.h netRequest = null;
	
	/** 授权信息实例 */
	private com.sina.weibo.sdk.a.a_2 weiboAuth = null;
	
	
	/**
	 * @see {@link Activity#onCreate}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.send_weibo);
		// -1 means no resource picture; the send path tests for this value.
		picResId = this.getIntent().getIntExtra("picRId", -1);
		imagePath = this.getIntent().getStringExtra("imagePath");
		isFriendsOnly = this.getIntent().getBooleanExtra("isfriends", true);
		title = this.getIntent().getStringExtra("title");
		shareUrl = this.getIntent().getStringExtra("turl");
		sendInfo = this.getIntent().getStringExtra("sendInfo");
		
		//微博微博分享接口实例 
		shareApi = com.sina.weibo.sdk.api.a.q.a(this, "YOUR_WEIBO_APP_KEY");
		if (savedInstanceState != null) {
			// On recreation the launch intent is handed to shareApi with this activity as
			// callback, as onNewIntent does for later intents.
			shareApi.a(this.getIntent(), this);
		}
		weiboAuth = com.sina.weibo.a.a_2.a(getApplicationContext()); 
		 netRequest = new com.sina.weibo.sdk.net.h(weiboAuth);
		backView = (ImageView)findViewById(R.id.send_weibo_iv_back);
		sendView = (ImageView)findViewById(R.id.send_weibo_iv_send);
		messageEdit = (EditText)findViewById(R.id.send_weibo_et_message);
		countView = (TextView)findViewById(R.id.send_weibo_tv_shownum);
		sendInfo = "test...";
		this.backView.setOnClickListener(this);
		this.sendView.setOnClickListener(this);
		messageEdit.addTextChangedListener(this);
		messageEdit.requestFocus();
		// The message is prefilled only when both title and shareUrl were passed. The counter
		// starts at 120 minus the title length, e.g. a 20-character title shows 100.
		if(title!=null && shareUrl!=null){
			String conn = title;
			messageEdit.setText(conn);
			int leftLength = maxLength-conn.length();
			// Places the cursor after the prefilled title.
			messageEdit.setSelection(conn.length());
			countView.setText(new StringBuilder().append(leftLength).toString());
		}else{
			messageEdit.setHint("请输入您想分享的内容：");
		}
		// Shown when sending starts and dismissed in a() for codes 0, 1 and 2.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("正在发送，请稍候！");
	}
	
	/**
	 * 处理微博分享的返回结果。
	 * 
	 * @param baseResponse 微博请求返回结果
	 */
	@Override
	public final void a(com.sina.weibo.sdk.api.a.e baseResponse)
	{
		// Code 0 shows success and closes the screen. Code 1 dismisses the progress dialog and
		// closes. Code 2 shows failure and stays open for another try. Other codes are ignored.
		switch (baseResponse.b)
		{
    		case 0:
    		    progressDialog.dismiss();
    		    showToast(getString(R.string.weibosdk_demo_toast_share_success));
    		    finish();
    		    break;
    		case 2:
    			progressDialog.dismiss();
    			sendView.setClickable(true);
    			sendView.setEnabled(true);
    			showToast(getString(R.string.weibosdk_demo_toast_share_failed));
    			break;
    		case 1:
    			progressDialog.dismiss();
    			showToast(getString(R.string.weibosdk_demo_toast_share_canceled));
    			finish();
    			break;
		}
	}
	
	/**
	 * Centres the short toast both ways instead of the default bottom placement.
	 */
	public final void showToast(String msg){
		Toast toast = Toast.makeText(WBShareActivity.this, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();
	}
	
	Handler handler = new WBShareHandler(this);
	
	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}

	/**
	 * The length check counts shareUrl, when one was passed, as well as the trimmed text. A
	 * 100-character message with a 25-character URL gives 125 and is rejected. The empty check
	 * counts the text alone.
	 */
	private String getInputText(){
		return messageEdit.getText().toString().trim() + (shareUrl == null ? "" : shareUrl);
	}
	
	@Override
	public void onClick(View view){
		switch(view.getId()){
		case R.id.send_weibo_iv_back:
			finish();
			break;
		case R.id.send_weibo_iv_send:
			// Exactly 120 characters passes, since 0 is not below 0; 121 gives -1 and is rejected.
			if((maxLength - getInputText().length()) < 0){
				showToast("文本过长");
			}else{
				// Whitespace-only input is rejected, since trimming leaves nothing.
				if(messageEdit.getText().toString().trim().length()<= 0){
					showToast("请输入文本");
				}else{
					// The sent string is the same trimmed text plus URL that passed the length
					// check.
					String text = getInputText();
					String imagePath = this.imagePath;
					int picResId = this.picResId;
					
					progressDialog.show();
					// The button stays disabled unless a() gets code 2; codes 0 and 1 finish the
					// screen.
					sendView.setClickable(false);
					sendView.setEnabled(false);
					
					if (shareApi.a())
					{
						Bitmap bitmap = null;
					    try {
					        if (!TextUtils.isEmpty(imagePath)) {
					            bitmap = BitmapFactory.decodeFile(imagePath);
					        }else if (picResId != -1) {
					            bitmap = BitmapFactory.decodeResource(this.getResources(), picResId);
					        }else {
					            bitmap = null;
					        }

					        // A path or resource that fails to decode also falls back to the
					        // launcher icon.
					        if (bitmap == null) {
					            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
					        }
					    } catch (OutOfMemoryError oom) {
					        oom.printStackTrace();
					    }
						shareApi.b();
						
						com.sina.weibo.sdk.api.h message = new com.sina.weibo.sdk.api.h();
						
				        // 文字信息
						TextObject tObject = new TextObject();
						if(!TextUtils.isEmpty(text)){
							tObject.g = text;
						}
						
						message.a = tObject;
				        // 图片信息
				        ImageObject iObject = new ImageObject();
				        if(bitmap != null){
						    iObject.a(bitmap);
				        }
				        message.b = iObject;
				        com.sina.weibo.sdk.api.a.k request = new com.sina.weibo.sdk.api.a.k();
				        // The request id is the current time in milliseconds as a string.
				        request.a = String.valueOf(System.currentTimeMillis());
				        request.b = message;
						shareApi.a(request);
					}else{
						// Without the client path, the resource id and icon fallback are not used:
						// no local path means the text-only call with WBShareNetListener,
						// otherwise the text-and-image call with WBShareNetCallback.
						if (TextUtils.isEmpty(imagePath)) {
							netRequest.a(text, new WBShareNetListener(this));
					    } else {
					        netRequest.a(text, imagePath, new WBShareNetCallback(this));
					    }
					}
				}
			}
			break;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Counts the raw field length, untrimmed and without the URL, so it can read higher than
		// the send check allows. At 0 or below it turns red; 121 characters shows -1 in red.
		int leftLength = maxLength - s.length();
		if(leftLength>0)
			countView.setTextColor(0xFF808080);
		else
			countView.setTextColor(Color.RED);
		countView.setText(new StringBuilder().append(leftLength).toString());
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Intents delivered to the running activity go to shareApi with this activity as callback.
		shareApi.a(intent, this);
	}
	
}
