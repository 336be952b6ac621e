/*
 * Stand-in for the Umeng share service, which no registry serves: only the members this app
 * calls, under the names it calls them. The screen WeChat calls back: it reads WeChat's answer
 * through the WeChat API and finishes.
 */
package com.umeng.socialize.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.a_2;
import com.tencent.mm.sdk.openapi.b;
import com.tencent.mm.sdk.openapi.f;
import com.tencent.mm.sdk.openapi.n;

public class WXCallbackActivity extends Activity implements f {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		n.b(this, null).a(getIntent(), this);
		finish();
	}

	public void onReq(a_2 request) {
	}

	/** The service answered its listener when WeChat took the share: nothing is left to do. */
	public void onResp(b response) {
	}
}
