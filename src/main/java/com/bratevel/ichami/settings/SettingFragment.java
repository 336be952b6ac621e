/*
 * Settings screen showing the cache folder's size with a delete button, and the Sina Weibo login
 * state with a login or logout button. onCreate reads the saved login flag before onCreateView
 * sets the labels from it. The click handlers are separate classes that receive this fragment, and
 * onActivityResult updates the labels after the login activity returns.
 */
package com.bratevel.ichami.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevel.ichami.R;
import com.bratevel.ichami.data.FileUtil;
import com.bratevel.ichami.data.StorageChecker;
import com.bratevel.ichami.data.StorageConfig;

import java.io.File;
import java.text.DecimalFormat;

public final class SettingFragment extends Fragment {

	/**
	 * Handed to the logout request made in WeiboLoginClickListener.
	 */
	WeiboLogoutCallback weiboListener = new WeiboLogoutCallback(this, (byte) 0);
	/** 缓存文件总大小 */
	long cacheSize;
	/** 缓存大小textView */
	TextView cacheSizeText;
	/** 新浪微博登陆按钮 */
	Button weiboButton;
	/** 新浪微博状态text */
	TextView weiboText;
	/** 标记是否登陆微博 */
	boolean loggedIn;
	StorageConfig storage;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_setting, container, false);

		/* 获取缓存大小text和微博控件 */
		cacheSizeText = (TextView) root.findViewById(R.id.setting_cache_size);
		weiboButton = (Button) root.findViewById(R.id.btn_weibo);
		weiboText = (TextView) root.findViewById(R.id.tv_weibo);

		if (loggedIn) {
			weiboText.setText("您已经登录新浪微博");
			weiboButton.setText("注销");
		} else {
			weiboText.setText("您还未登录新浪微博");
			weiboButton.setText("登录");
		}

		weiboButton.setOnClickListener(new WeiboLoginClickListener(this));

		/* 缓存目录 */
		String path = StorageConfig.getStoragePath("/bratevel_ichami");
		/* 缓存文件夹 */
		File cacheDir = new File(path);
		/** 获取缓存目录的文件大小 */
		if (StorageChecker.exists("/bratevel_ichami")) {
			try {
				// Size in bytes, measured only when the folder exists.
				cacheSize = (new FileUtil()).getDirectorySize(cacheDir);
				/* 单位转换 */
				long bytes = cacheSize;
				// The pattern always prints two decimals, e.g. 500 bytes shows as "500.00B".
				DecimalFormat df = new DecimalFormat("#.00");
				String fileSizeString = "0.0M";
				// Zero bytes keep "0.0M"; otherwise the unit is chosen by powers of 1024, e.g.
				// 1536 bytes gives 1.5 and "1.50KB", and 5242880 gives "5.00MB".
				if (bytes != 0) {
					if (bytes < 1024) {
						fileSizeString = df.format((double) bytes) + "B";
					} else if (bytes < 1048576) {
						fileSizeString = df.format((double) bytes / 1024) + "KB";
					} else if (bytes < 1073741824) {
						fileSizeString = df.format((double) bytes / 1048576) + "MB";
					} else {
						fileSizeString = df.format((double) bytes / 1073741824) + "GB";
					}
				}
				cacheSizeText.setText(fileSizeString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ImageView delete = (ImageView) root.findViewById(R.id.setting_btn_delete);
		delete.setOnClickListener(new SettingCacheClickListener(this));
		return root;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK changes the labels; any other result keeps the text set in onCreateView.
		switch (resultCode) {
		case Activity.RESULT_OK:
			weiboText.setText("您已经成功登录新浪微博");
			weiboButton.setText("注销");
			break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		storage = new StorageConfig();
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Setting", android.content.Context.MODE_PRIVATE);
		// The flag defaults to false when it was never saved, so the screen starts in the
		// logged-out state.
		loggedIn = sharedPreferences.getBoolean("isLogin", false);
	}
}
