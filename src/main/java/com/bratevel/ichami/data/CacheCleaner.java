/*
 * Empties app storage folders by deleting the direct children of each: every public method
 * resolves one folder, either from a Context getter or from the fixed /data/data/<package> prefix,
 * and hands it to clearDirectory, which skips a null, missing or non-directory path. A subfolder
 * is removed only if it is already empty, because File.delete fails on a non-empty directory.
 */
package com.bratevel.ichami.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class CacheCleaner {
    
    
    public static void clearInternalCache(Context context) {
        	File dir = context.getCacheDir();
        	clearDirectory(dir);
    }
    
    // deletes the direct children of dir and logs each result
    private static void clearDirectory(File dir) {
    	if (dir!=null && dir.exists() && dir.isDirectory()) {
        	for(File item : dir.listFiles()){
        		Logger.info(item.getAbsolutePath(), item.delete()+"");
        	}
    	}
    }

    public static void clearDatabases(Context context) {
    	File dir = new File("/data/data/" + context.getPackageName() + "/databases");
    	clearDirectory(dir);
    }

    public static void clearSharedPrefs(Context context) {
    	File dir = new File("/data/data/" + context.getPackageName() + "/shared_prefs");
    	clearDirectory(dir);
    }

    public static void clearFilesDir(Context context) {
    	File dir = context.getFilesDir();
    	clearDirectory(dir);
    }

    @SuppressLint("NewApi")
	public static void clearExternalCache(Context context) {
        // The external cache is only cleared while storage is mounted, and getExternalCacheDir can
        // still return null, which clearDirectory ignores.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	File dir = context.getExternalCacheDir();
        	clearDirectory(dir);
        }
    }


}
