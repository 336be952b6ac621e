/*
 * Tells whether a path under the external storage root exists. The name is appended without a
 * separator, so it needs a leading slash, and an empty name gives false.
 */
package com.bratevel.ichami.data;

import android.os.Environment;

import java.io.File;

public final class StorageChecker {	
	
	  public static boolean exists(String dirName) {
		  String path=null;
          if (!dirName.equals("")) {
              File sdcardDir = Environment.getExternalStorageDirectory();
              path = sdcardDir.toString() + dirName;
          }else{
        	  return false;
          }  
		return new File(path).exists();  
	}
	  
}
