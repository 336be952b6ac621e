/*
 * Handler that feeds a PicCollectionFragment's picture grid from article data and writes the
 * owner's fields directly. Message 0x100 flattens the page already in owner.articleList into
 * owner.pics and installs the load-more scroll listener. Message 0xc8 carries a further page in
 * msg.obj and appends its media to the adapter's current list. It runs on the looper of the thread
 * that created it.
 */
package com.bratevel.ichami.settings;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.bean.MediaBean;
import com.bratevel.ichami.widget.LoadMoreScrollListener;

import java.util.ArrayList;

/**
 * 处理文章列表数据的Handler
 * 
 */
final class ArticleListHandler extends Handler {
	final PicCollectionFragment owner;

	/**
	 * @param picCollectionFragment assign to this.owner
	 */
	ArticleListHandler(PicCollectionFragment picCollectionFragment) {
		this.owner = picCollectionFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0x100:
			owner.nextUrl = owner.articleList.getNextUrl();
			int size = owner.articleList.getArticleList().size();
			for (int i = 0; i < size; i++) {
				// Every article must hold a non-null media list of MediaBean, or this loop throws.
				ArrayList<MediaBean> mediaLs = ((ArticleBean) owner.articleList.getArticleList().get(i)).getMediaLs();
				int size2 = mediaLs.size();
				for (int j = 0; j < size2; j++) {
					MediaBean mediaBean = mediaLs.get(j);
					owner.pics.add(mediaBean);
				}
			}
			owner.adapter.setPictures(owner.pics);
			owner.gridView.setOnScrollListener(new LoadMoreScrollListener(owner.loadMoreCallback));
			break;
		case 0xc8:
			DataBean dataBean = (DataBean) msg.obj;
			if (dataBean != null) {// 有数据，则设置nexturl,并将数据加到gridview后面
				owner.nextUrl = dataBean.getNextUrl();// 设置nexturl
				owner.items = owner.adapter.getPictures();// 得到原先的items,一会加进去
				int size3 = dataBean.getArticleList().size();// articlelist size
				ArrayList<MediaBean> pageMedia = new ArrayList<MediaBean>();
				for (int k = 0; k < size3; k++) {// 遍历文章集,每一篇文章的media加入到Media链表中
					ArrayList<MediaBean> medialist = ((ArticleBean) dataBean.getArticleList().get(k)).getMediaLs();// 得到每一篇文章的media列表
					int mediaSize = medialist.size();
					for (int l = 0; l < mediaSize; l++) {
						MediaBean media = medialist.get(l);
						pageMedia.add(media);
					}
				}
				// addAll returns false when the page has no media, so the adapter is refreshed
				// only when something was appended.
				if (owner.items.addAll(pageMedia)) {
					owner.adapter.setPictures(owner.items);
				}
			} else {// 数据没了，即数据已经加载完
				// A null obj is taken as the end of the data; nextUrl and the grid stay unchanged.
				Toast.makeText(owner.getActivity(), "数据已经加载完", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}
}
