/*
 * Shows the Weibo authorization page in a JavaScript-enabled WebView and returns the outcome to
 * its caller. LoginWebViewClient stores authCode and posts to resultHandler, which sets the result
 * and finishes. The back key and back image both post -1, ending without a code. finish also
 * clears cookies, form data and history, so no session from this login remains in the WebView.
 */
package com.bratevel.ichami;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class WeiboLoginActivity extends Activity{

	public WeiboLoginActivity() {
		super();
	}

	public Handler resultHandler = new LoginResultHandler(this);
	private WebView webView;
	private ImageView backView;
	
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.login_weibo);
		webView = (WebView)this.findViewById(R.id.login_weibo_wv);
		backView = (ImageView)findViewById(R.id.weibo_iv_back);
		progressBar = (ProgressBar) findViewById(R.id.login_weibo_pb);
		
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new LoginProgressClient(this));
		webView.setWebViewClient(new LoginWebViewClient(this));
		backView.setOnClickListener(new BackClickListener(this));
		webView.loadUrl("https://api.weibo.com/oauth2/authorize?client_id=YOUR_WEIBO_APP_KEY&response_type=code&display=mobile&redirect_uri=http://www.redirect.example");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Back is consumed and routed through the handler rather than the default finish, so
			// the caller gets RESULT_OK with an intent that has no code.
			resultHandler.sendEmptyMessage(-1);
			return true;
		}else
			return super.onKeyDown(keyCode, event);
	}
	
    @Override
    public void finish() {
        // finish only schedules the activity to end, so the cleanup after it still runs while the
        // WebView is alive.
        super.finish();
        CookieManager cookieManager = CookieManager.getInstance();        
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        webView.clearFormData();
		webView.clearHistory();
    }
    
	/**
	 * Set by LoginWebViewClient before it posts code 0, and read by LoginResultHandler.
	 */
	String authCode;
	
}
