/*
 * Adds nothing of its own, so all behavior comes from the umeng socialize WXCallbackActivity.
 */
package com.bratevel.ichami.wxapi;

import com.umeng.socialize.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
