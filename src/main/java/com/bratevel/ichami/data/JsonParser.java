/*
 * Turns server JSON text into the app's beans: article lists, magazine lists, single content items
 * and picture collections. Each public parser reads a root object, logs its msg, and builds a
 * result only when stat is the string "1"; for any other stat it returns null. Articles and their
 * media share the private parseArticle and parseMedia helpers, while parsePicCollection builds its
 * articles inline from type, cell type and media only. A JSON syntax error is caught and printed
 * and gives null.
 */
package com.bratevel.ichami.data;

import com.bratevel.ichami.bean.ArticleBean;
import com.bratevel.ichami.bean.DataBean;
import com.bratevel.ichami.bean.ItemBean;
import com.bratevel.ichami.bean.MagazineBean;
import com.bratevel.ichami.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonParser {
    /**
     * Copies fixed keys into an ArticleBean; optString turns each absent key into "". Media is set
     * only when the media array exists, so without it the bean keeps the list it was constructed
     * with.
     */
    private static ArticleBean parseArticle(JSONObject articleJson) {
        ArticleBean article = new ArticleBean();
        article.setPk(articleJson.optString("pk"));
        article.setTitle(articleJson.optString("title"));
        article.setDate(articleJson.optString("date"));
        article.setAuthorName(articleJson.optString("auther_name"));
        article.setUrl(articleJson.optString("url"));

        JSONArray mediaJsonArr = articleJson.optJSONArray("media");
        if (mediaJsonArr != null) {
            ArrayList<MediaBean> mediaList = new ArrayList<MediaBean>();
            for (int i=0; i<mediaJsonArr.length(); i++) {
                MediaBean media = parseMedia(mediaJsonArr.optJSONObject(i));
                mediaList.add(media);
            }
            article.setMediaLs(mediaList);
        }

        article.setThumbnail(articleJson.optString("thumbnail_pic"));
        article.setIsFull(articleJson.optString("is_full"));
        article.setFullUrl(articleJson.optString("full_url"));
        article.setContent(articleJson.optString("content"));
        return article;
    }

    /**
     * When stat is "1", builds a DataBean of catalog, next_url and parsed articles; data, info and
     * articles must then all be present. For "-1" or any other stat it only logs and returns null.
     */
    public static DataBean parseInfo(String jsonStr) {
        Logger.info("Info Json", jsonStr);
        DataBean dataBean=null;
        try {
            JSONTokener parser = new JSONTokener(jsonStr);
            JSONObject root = (JSONObject)parser.nextValue();
            String stat = root.optString("stat");
            String msg = root.optString("msg");
            Logger.info("Info msg:", msg);
            if (stat.equals("1")) {
                dataBean = new DataBean();

                JSONObject data = root.optJSONObject("data");
                String catalog = data.optString("catalog");
                JSONObject blockInfo = data.optJSONObject("block_info");
                if(blockInfo!=null){
                    blockInfo.optString("adview_enable");
                }
                JSONObject info = data.optJSONObject("info");
                String nextUrl = info.optString("next_url");
                JSONArray articlesJsonArr = data.optJSONArray("articles");
                ArrayList<ArticleBean> articleList = new ArrayList<ArticleBean>();
                // Articles keep their array order in the list.
                for (int i=0; i<articlesJsonArr.length(); i++) {
                    JSONObject articleJson = articlesJsonArr.optJSONObject(i);
                    ArticleBean article = parseArticle(articleJson);
                    articleList.add(article);
                }

                dataBean.setArticleList(articleList);
                dataBean.setNextUrl(nextUrl);
                dataBean.setCatalog(catalog);
            }else if(stat.equals("-1")) {
                Logger.info("DataPraseUtil", msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBean;
    }

    private static MediaBean parseMedia(JSONObject mediaJson) {
        MediaBean media = new MediaBean();
        media.setExtra(mediaJson.optString("comment"));
        media.setType(mediaJson.optString("type"));
        media.setUrl(mediaJson.optString("url"));
        media.setSUrl(mediaJson.optString("s_url"));
        media.setWidth(mediaJson.optString("w"));
        media.setHeight(mediaJson.optString("h"));
        return media;
    }

    /**
     * When stat is "1", returns a new list holding title, pic and api for each entry, in array
     * order; for any other stat, or on failure, it returns null.
     */
    public static List parseMagazineList(String magazineContent) {
        Logger.info("Magazine Json", magazineContent);
        List<MagazineBean> magazineList = null;
        try {
            MagazineBean magazineBean=null;
            JSONTokener tokener = new JSONTokener(magazineContent);
            JSONObject obj = (JSONObject)tokener.nextValue();
            String stat = obj.optString("stat");
            String msg = obj.optString("msg");
            Logger.info("Magazine msg:", msg);
            if (stat.equals("1")) {
                magazineList=new ArrayList<MagazineBean>();
                JSONArray jsonArray = obj.optJSONArray("list");
                int length=jsonArray.length();
                // An empty list array yields an empty, non-null list.
                for (int i = 0; i < length; i++) {
                    JSONObject obj2 = jsonArray.optJSONObject(i);
                    magazineBean = new MagazineBean();
                    magazineBean.setTitle(obj2.optString("title"));
                    magazineBean.setPicUrl(obj2.optString("pic"));
                    magazineBean.setApi(obj2.optString("api"));
                    magazineList.add(magazineBean);
                }
                return magazineList;
            } else if (stat.equals("0")) {
                magazineList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies data's content, title, pk and content_format into the ItemBean's value, name, extra
     * and extraUrl. Returns the bean only when stat is "1"; otherwise it logs and returns null.
     */
    public static ItemBean parseContent(String urlResultStr) {
        Logger.info("\ufffd\ufffd\ufffd\ufffd\u01f0URL", urlResultStr);
        ItemBean itemDetail = null;
        try {
            JSONTokener tokener = new JSONTokener(urlResultStr);
            JSONObject obj = (JSONObject)tokener.nextValue();
            String stat = obj.optString("stat");
            String msg = obj.optString("msg");
            Logger.info("Content msg:", msg);
            if (stat.equals("1")) {
                itemDetail = new ItemBean();
                JSONObject data = obj.optJSONObject("data");
                String value = data.optString("content");
                String name = data.optString("title");
                String extra = data.optString("pk");
                String extraUrl = data.optString("content_format");
                itemDetail.setValue(value);
                itemDetail.setName(name);
                itemDetail.setExtra(extra);
                itemDetail.setExtraUrl(extraUrl);
                return itemDetail;
            } else{
                Logger.info("Content msg:", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike parseInfo, this stores adview_enable from block_info. next_url and catalog are set
     * before the loop, so a failure inside the loop returns a bean that has them but no article
     * list.
     */
    public static DataBean parsePicCollection(String jsonStr) {
        Logger.info("Pic Collection", jsonStr);
        DataBean dataBean=null;
        try {
            JSONTokener parser = new JSONTokener(jsonStr);
            JSONObject root = (JSONObject)parser.nextValue();
            String stat = root.optString("stat");
            String msg = root.optString("msg");
            Logger.info("PicList msg:", msg);
            if (stat.equals("1")) {
                dataBean = new DataBean();

                JSONObject data = root.optJSONObject("data");
                String catalog = data.optString("catalog");
                JSONObject blockInfo = data.optJSONObject("block_info");
                if(blockInfo!=null){
                    dataBean.setAdviewEnable(blockInfo.optString("adview_enable"));
                }
                JSONObject info = data.optJSONObject("info");
                String nextUrl = info.optString("next_url");
                dataBean.setNextUrl(nextUrl);
                dataBean.setCatalog(catalog);
                JSONArray articlesJsonArr = data.optJSONArray("articles");
                ArrayList<ArticleBean> articleList = new ArrayList<ArticleBean>();
                for (int i=0; i<articlesJsonArr.length(); i++) {
                    ArticleBean article = new ArticleBean();
                    JSONObject articleJson = articlesJsonArr.optJSONObject(i);

                    JSONObject specialInfo = articleJson.optJSONObject("special_info");
                    if(specialInfo!=null)
                    {
                        article.setCellType(specialInfo.optString("cell_type"));
                    }

                    article.setType(articleJson.optString("type"));

                    JSONArray mediaJsonArr = articleJson.optJSONArray("media");

                    ArrayList<MediaBean> mediaList = new ArrayList<MediaBean>();
                    // Each article must carry a media array, because its length is read without a
                    // null check.
                    for (int j=0; j<mediaJsonArr.length(); j++) {
                        MediaBean media = parseMedia(mediaJsonArr.optJSONObject(j));
                        mediaList.add(media);
                    }
                    article.setMediaLs(mediaList);
                    articleList.add(article);
                    Logger.info("\ufffd\ufffd\ufffd\ufffdArticleBean", article.toString());
                }
                dataBean.setArticleList(articleList);
            } else {
                dataBean = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataBean;
    }


}
