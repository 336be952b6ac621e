/*
 * Resolves folders under the external storage root through the static getStoragePath, creating
 * them when missing; each instance also keeps fixed image and data folder paths.
 */
package com.bratevel.ichami.data;

import android.os.Environment;

import java.io.File;

public final class StorageConfig {
    private final String imageDir = "/newsstand_ichami/img";
    private final String dataDir = "/newsstand_ichami/data";
    private FileUtil fileUtil = new FileUtil();
    private StorageChecker storageChecker =  new StorageChecker();


    // absolute path of dirName on external storage, created if missing;
    // null when storage is not mounted or dirName is empty
    public static String getStoragePath(String dirName) {
        String path=null;
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // exists("") is false, so for an empty name this test fails only on its second half;
            // the else branch then returns null. An unmounted card skips the whole block and also
            // gives null.
            if (!StorageChecker.exists(dirName) && !dirName.equals("")) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                File dirFile = new File(sdcardDir.toString() + dirName);
                dirFile.mkdirs();
            } else if(dirName.equals("")) {
                return null;
            }
            path = Environment.getExternalStorageDirectory().toString()+dirName;
        }
        return path;
    }

}
