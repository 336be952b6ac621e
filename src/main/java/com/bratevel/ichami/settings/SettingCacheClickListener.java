/*
 * Wipes the app's stored data when tapped: CacheCleaner clears the internal and external caches,
 * databases, shared preferences and files directory, then the app folder from StorageConfig is
 * deleted and the cache size shows 0.0M.
 */
package com.bratevel.ichami.settings;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.bratevel.ichami.data.CacheCleaner;
import com.bratevel.ichami.data.FileUtil;
import com.bratevel.ichami.data.StorageConfig;

final class SettingCacheClickListener implements OnClickListener {
	final SettingFragment settingFragment;
	
	SettingCacheClickListener(SettingFragment settingFragment) {
		super();
		this.settingFragment = settingFragment;
	}

	@Override
	public final void onClick(View view) {
		FragmentActivity ctx = settingFragment.getActivity();
		CacheCleaner.clearInternalCache(ctx);
		CacheCleaner.clearExternalCache(ctx);
		CacheCleaner.clearDatabases(ctx);
		CacheCleaner.clearSharedPrefs(ctx);
		CacheCleaner.clearFilesDir(ctx);
		FileUtil fileUtil = new FileUtil();
		fileUtil.deleteRecursive(StorageConfig.getStoragePath("/bratevel_ichami"));
		// Set as fixed text rather than measured after the deletions.
		settingFragment.cacheSizeText.setText("0.0M");
		
	}

}
