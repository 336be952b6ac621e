/*
 * Gathers the content cache, JSON parser and file helpers behind one object that loads article
 * content, picture collections and update information. loadContent tries a copy on external
 * storage first and falls back to the network, writing what it fetched back to the same path.
 * loadPicCollection and checkUpdate fetch through the ContentCache and pass the text to a parser.
 * saveBitmap writes an image as PNG after creating any missing parent folders. Failures are caught
 * and printed, so callers see them as null or partly filled results.
 */
package com.bratevel.ichami.data;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.bean.ItemBean;
import com.bratevel.ichami.update.VersionInfo;

import org.json.JSONObject;

public final class DataManager {

    /**
     * Relative to the external storage root; loadContent appends the per-article folder to it.
     */
    private String dataPath = "/bratevel_ichami/data";

    ContentCache api = new ContentCache();

    JsonParser jsonParser = new JsonParser();

    FileUtil fileUtil = new FileUtil();

    StorageConfig storageConfig = new StorageConfig();


    public final ContentCache getApi() {
        return this.api;
    }


    public final JsonParser getJsonParser() {
        return jsonParser;
    }

    // reads the cached JSON if present, otherwise fetches and caches it
    public final ItemBean loadContent(String url, String localDir) {
        ItemBean content=null;

        String json=null;

        // The article's own path, below the data folder that the field keeps.
        String dataPath = this.dataPath + File.separator + localDir;
        String absDataPath = Environment.getExternalStorageDirectory() + dataPath;
        // exists takes the path relative to the storage root, the same one absDataPath resolves.
        // A cached file is used no matter how old it is.
        if(StorageChecker.exists(dataPath)){
            json = fileUtil.readFile(absDataPath);
        }else{
            json = api.fetchUrl(url);
            fileUtil.writeFile(absDataPath, json);
        }
        // An empty body from either the cached file or the first fetch triggers one more fetch and
        // write, so an empty file on disk gets replaced by a fresh download.
        if("".equals(json)){
            json = api.fetchUrl(url);
            fileUtil.writeFile(absDataPath, json);
        }

        // parseContent gives null when stat is not "1" or the text cannot be parsed.
        content=jsonParser.parseContent(json);
        return content;
    }
    public final void saveBitmap(Bitmap b,String filePath){
        try {
            FileUtil.ensureParentDir(filePath);
            File filename=new File(filePath);
            FileOutputStream out=new FileOutputStream(filename);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            try {
                // PNG is lossless, so the quality of 100 does not change the output; the inner
                // finally closes the stream even if compress throws, and the outer catch only
                // prints the error.
                b.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final DataBean loadPicCollection() {
        String json = api.loadPics();
        if(json==null){
            return null;
        }
        DataBean imageObj = jsonParser.parsePicCollection(json);
        return imageObj;
    }

    /**
     * Maps the update response onto VersionInfo: "error" becomes the version name and "status" the
     * update flag, and only a status of 1 reads the appVersion fields. Null input gives null. A
     * syntax error thrown by the JSONObject constructor also gives null, while a failure after
     * construction returns the partly filled object.
     */
    private static VersionInfo parseUpdate(String jsonStr) {
        VersionInfo versionInfo = null;
        if(jsonStr == null){
            return versionInfo;
        }
        try {
            JSONObject obj = new JSONObject(jsonStr);
            versionInfo = new VersionInfo();
            versionInfo.setVersionName(obj.optString("error"));
            versionInfo.setUpdateFlag(obj.optInt("status"));

            if(versionInfo.getUpdateFlag() == 1){
                JSONObject appInfo = obj.optJSONObject("appVersion");
                versionInfo.setContent(appInfo.optString("description"));
                versionInfo.setDownloadUrl(appInfo.optString("download_url"));
                // optDouble yields NaN when "number" is absent or not numeric, and that NaN is
                // stored as the latest version.
                versionInfo.setLatestVersion(Double.valueOf(appInfo.optDouble("number")));
                versionInfo.setTitle(appInfo.optString("release_time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionInfo;
    }

    /**
     * Returns null when loadVersion gives null or its text is not valid JSON.
     */
    public final VersionInfo checkUpdate() {
        String json = api.loadVersion();
        VersionInfo versionInfo = parseUpdate(json);
        return versionInfo;
    }
}
