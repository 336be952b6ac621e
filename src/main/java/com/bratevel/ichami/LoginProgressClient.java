/*
 * Mirrors the login WebView's load progress in the activity's progress bar: each update shows the
 * bar and sets its value, and any value above 95 hides it again, so a finished load at 100 leaves
 * it gone.
 */
package com.bratevel.ichami;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class LoginProgressClient extends WebChromeClient {
            
	public LoginProgressClient(WeiboLoginActivity activity) {
		this.activity = activity;
	}

	final WeiboLoginActivity activity;

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		try{
			if (activity.progressBar.getVisibility() != android.view.View.VISIBLE)
				activity.progressBar.setVisibility(android.view.View.VISIBLE);
			activity.progressBar.setProgress(newProgress);
			if (newProgress > 95)
				activity.progressBar.setVisibility(android.view.View.GONE);
        }catch(Exception e){
        	// Exceptions are printed and swallowed, so the base callback below still runs.
        	e.printStackTrace();
        }
		super.onProgressChanged(view, newProgress);
    }
       
}
