/*
 * Turns the codes posted by ArticleLoadTask and ArticleSaveTask into UI work on the activity, all
 * on the handler's thread. Codes 100 and 120 show short toasts, 110 points one page image at a
 * downloaded file, and 140 builds and shows the article HTML. Unknown codes are ignored.
 */
package com.bratevel.ichami;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bratevel.ichami.bean.ItemBean;
import com.bratevel.ichami.data.FileUtil;
import com.bratevel.ichami.data.Logger;

final class ArticleMessageHandler extends Handler {
	ArticleMessageHandler(ArticleContentActivity activity) {
		this.activity = activity;
	}

	final ArticleContentActivity activity;

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			Toast.makeText(this.activity, "当前网络连接不可用", Toast.LENGTH_SHORT)
					.show();
			break;
		
		case 110:
			String filepath = (String) msg.obj;
			// The element id is the activity's prefix followed by the position the save task put
			// in arg1, so position 3 gives imageIdPrefix plus "3".
			String id = this.activity.imageIdPrefix + msg.arg1;
			this.activity.setJsImageUrl(id, filepath);
			Logger.info("Result Data:", this.activity.htmlResult.content);
			Logger.info("id", "id = " + id);
			Logger.info("id", "path =" + filepath);
			break;
			
		case 120:
			Toast.makeText(this.activity, "网络请求失败！", Toast.LENGTH_SHORT)
			.show();
			break;
		
		case 140:
			ItemBean bean = (ItemBean) msg.obj;
			// A null bean is reported by reposting code 120 to this same handler, so the failure
			// toast shows on a later pass of the message loop.
			if (bean != null) {
				String template = FileUtil.readAsset(this.activity, "template.html");

				// Builds the HTML first, because loadMissingImages and loadHtml both read htmlResult.
				this.activity.htmlResult = this.activity.buildHtml(bean, template);
				ArticleContentActivity.loadMissingImages(this.activity, this.activity.htmlResult.cache);
				this.activity.loadingPanel.setVisibility(View.GONE);
				this.activity.loadHtml(this.activity.htmlResult.content);
			} else {
				// 没有内容
				Message postMsg = obtainMessage();
				postMsg.what = 120;
				postMsg.sendToTarget();
			}
			break;

		default:
			break;
		}
	}
}
