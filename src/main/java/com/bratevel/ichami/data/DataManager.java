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
        ItemBean anquanjiaoyuContent=null;

        String json=null;

        // The article's own path, below the data folder that the field keeps.
        String dataPath = this.dataPath + File.separator + localDir;
        String absDataPath = Environment.getExternalStorageDirectory() + dataPath;
        // exists2 takes the path relative to the storage root, the same one absDataPath resolves.
        // A cached file is used no matter how old it is.
        if(StorageChecker.exists2(dataPath)){
            json = fileUtil.readFile(absDataPath);
        }else{
            json = api.fetchUrl(url);
            fileUtil.writeFile(absDataPath, json);
        }
        // An empty cached result forces a fresh fetch, which overwrites the file.
        if("".equals(json)){
            json = api.fetchUrl(url);
            fileUtil.writeFile(absDataPath, json);
        }

        anquanjiaoyuContent=jsonParser.parseContent(json);
        return anquanjiaoyuContent;
    }
    /**
     * PNG is lossless, so the quality value 100 has no effect. Errors are printed, never thrown.
     */
    public final void saveBitmap(Bitmap b,String filePath){
        try {
            FileUtil.ensureParentDir(filePath);
            File filename=new File(filePath);
            FileOutputStream out=new FileOutputStream(filename);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            try {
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
     * "error" is stored as the version name and "release_time" as the title. App details are read
     * only when status is 1. If "appVersion" is missing, the caught exception leaves a bean
     * holding only the name and the flag.
     */
    private static VersionInfo parseUpdate(String jsonStr) {
        VersionInfo daogouVersionInfo = null;
        if(jsonStr == null){
            return daogouVersionInfo;
        }
        try {
            JSONObject obj = new JSONObject(jsonStr);
            daogouVersionInfo = new VersionInfo();
            daogouVersionInfo.setVersionName(obj.optString("error"));
            daogouVersionInfo.setUpdateFlag(obj.optInt("status"));

            if(daogouVersionInfo.getUpdateFlag() == 1){
                JSONObject appInfo = obj.optJSONObject("appVersion");
                daogouVersionInfo.setContent(appInfo.optString("description"));
                daogouVersionInfo.setDownloadUrl(appInfo.optString("download_url"));
                // optDouble yields NaN when "number" is absent.
                daogouVersionInfo.setLatestVersion(Double.valueOf(appInfo.optDouble("number")));
                daogouVersionInfo.setTitle(appInfo.optString("release_time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return daogouVersionInfo;
    }

    /**
     * Returns null when api.loadVersion() gives null.
     */
    public final VersionInfo checkUpdate() {
        String json = api.loadVersion();
        VersionInfo versionInfo = parseUpdate(json);
        return versionInfo;
    }
}
