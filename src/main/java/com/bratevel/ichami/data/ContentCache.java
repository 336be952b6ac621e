/*
 * Loads remote text through HttpHelper and keeps each response as a file under dataDir on external
 * storage. The info, magazine and picture loaders share one pattern: they request and write the
 * file when it is missing, expired according to FileUtil.isExpired, or read back empty, and
 * otherwise return the file's contents. StorageChecker.exists gets the path relative to the
 * storage root while FileUtil gets the absolute one, so both paths must be built the same way.
 * loadVersion and fetchUrl go straight to the network and never touch the cache.
 */
package com.bratevel.ichami.data;

import android.os.Environment;

import com.bratevel.ichami.net.HttpHelper;

import java.io.File;

public final class ContentCache {
	private String infoUrl = "http://iphone.myzaker.com/zaker/yy_api.php?app_id=YOUR_INFO_APP_ID";
	private String magazineUrl = "http://www.app-host.example/magazine.php";
	private String versionUrl = "https://www.app-host.example/Android/getmsg/version";
	private String picUrl="http://iphone.myzaker.com/zaker/yy_api.php?app_id=YOUR_PIC_APP_ID&pic=1&hide_title=1";
	private String dataDir = "/bratevel_ichami/data";
	HttpHelper fetcher = new HttpHelper();
	FileUtil fileStore = new FileUtil();

	public final String loadInfo(boolean refresh) {
		// For example the info cache resolves to the external storage root followed by
		// /bratevel_ichami/data/Info, since File.separator is a slash on Android.
		String path = dataDir + File.separator + "Info";
		String absPath = Environment.getExternalStorageDirectory() + path;
		String result;
		// A refresh skips the existence and expiry checks but still overwrites the cache file with
		// the fresh response.
		if (refresh) {
			result = fetcher.get(infoUrl);
			fileStore.writeFile(absPath, result);
			return result;
		}

		boolean exists = StorageChecker.exists(path);
		if (!exists) {
			result = fetcher.get(infoUrl);
			fileStore.writeFile(absPath, result);
		} else {
			if (fileStore.isExpired(absPath)) {
				result = fetcher.get(infoUrl);
				fileStore.writeFile(absPath, result);
			} else {
				result = fileStore.readFile(absPath);
				// A null or empty read counts as a cache miss and is fetched again.
				if (result == null || result.equals("")) {
					result = fetcher.get(infoUrl);
					fileStore.writeFile(absPath, result);
				}
			}
		}
		return result;
	}

	public final String loadMagazine() {
		String path = dataDir + File.separator + "magazine";
		String absPath = Environment.getExternalStorageDirectory() + path;
		String result;

		boolean exists = StorageChecker.exists(path);
		if (!exists) {
			// The magazine feed is requested with post, unlike the other feeds.
			result = fetcher.post(magazineUrl);
			fileStore.writeFile(absPath, result);
		} else {
			if (fileStore.isExpired(absPath)) {
				result = fetcher.post(magazineUrl);
				fileStore.writeFile(absPath, result);
			} else {
				result = fileStore.readFile(absPath);
				// Here only an empty string read back triggers a new request.
				if ("".equals(result)) {
					result = fetcher.post(magazineUrl);
					fileStore.writeFile(absPath, result);
				}
			}
		}
		return result;
	}

	public final String loadPics() {
		String path = dataDir + File.separator + "pic";
		String absPath = Environment.getExternalStorageDirectory() + path;
		String result;

		boolean exists = StorageChecker.exists(path);
		if (!exists) {
			result = fetcher.get(picUrl);
			fileStore.writeFile(absPath, result);
		} else {
			if (fileStore.isExpired(absPath)) {
				result = fetcher.get(picUrl);
				fileStore.writeFile(absPath, result);
			} else {
				result = fileStore.readFile(absPath);
				if ("".equals(result)) {
					result = fetcher.get(picUrl);
					fileStore.writeFile(absPath, result);
				}
			}
		}
		return result;
	}
	
	public final String loadVersion(){
		return fetcher.get(versionUrl);
	}
	
	public final String fetchUrl(String url){
		return fetcher.get(url);
	}

}
