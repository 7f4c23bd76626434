/*
 * Builds the wish requests of the community screens and sends them through API's get and post with
 * the loading dialog on. The current user's id is read from AuthManager at call time.
 */
package com.evvaren.frulttree.api;

import android.text.TextUtils;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * 社区接口
 */

public class ForumAPI extends API {
    //获取种树列表
    public static void wishList(int current, int size, Callback callback) {
        // A raw Map passed to getUrl, which encodes each value; current and size go as decimal
        // text, e.g. current 2 and size 10 give current=2&size=10.
        Map map = new HashMap();
        map.put("userId", AuthManager.getId()+"");
        map.put("current", current + "");
        map.put("size", size + "");
        map.put("userId", AuthManager.getId()+"");
        get(callback, getUrl(BaseUrl.BASE_URL + "wish/list", map));
    }
    //获取当前用户发布的列表
    public static void wishUserList(int current, int size, Callback callback) {
        Map map = new HashMap();
        map.put("userId", AuthManager.getId()+"");
        map.put("current", current + "");
        map.put("size", size + "");
        get(callback, getUrl(BaseUrl.BASE_URL + "wish/listByUserId", map));
    }

    public static void wishReplyList(int wishId, int current, Callback callback) {
        Map map = new HashMap();
        map.put("wishId", wishId + "");
        map.put("current", current + "");
        // Replies always come in pages of 15.
        map.put("size", 15 + "");
        get(callback, getUrl(BaseUrl.BASE_URL + "wish/replyList", map));
    }

    public static void addWish(String title, String thumbnail, String content, String photos, int wishId, int replyId, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        // TextUtils.isEmpty skips title and thumbnail when null or empty, while content, photo,
        // wishId and replyWishId are always added, 0 included.
        if (!TextUtils.isEmpty(title)) {
            builder.add("title", title);
        }
        if (!TextUtils.isEmpty(thumbnail)) {
            builder.add("thumbnail", thumbnail);
        }
        builder.add("content", content);
        builder.add("photo", photos);
        builder.add("userId", AuthManager.getId() + "");
        builder.add("wishId", wishId+"");
        builder.add("replyWishId", replyId+"");
        post(callback, BaseUrl.BASE_URL + "wish/add", builder);
    }

    /**
     * %s turns the int into its decimal text, e.g. wishId 7 gives wishId=7.
     */
    public static void addReadNum(int wishId,Callback callback){
        get(callback, String.format(BaseUrl.BASE_URL + "wish/addReadNum?wishId=%s",wishId));
    }

    public static void delWish(int wishId,Callback callback){
        get(callback, String.format(BaseUrl.BASE_URL + "wish/del?wishId=%s",wishId));
    }

    /**
     * Sends both the wish id and the current user's id.
     */
    public static void fabulousWish(int wishId,Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "wish/fabulous?wishId=%s&userId=%s",wishId,AuthManager.getId()));
    }

}
