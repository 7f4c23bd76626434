/*
 * Gives the fruit tree web page two functions that open native screens: one takes an area id, the
 * other a JSON description of an area.
 */
package com.evvaren.frulttree.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttree.bean.lobby.LobbyTree;
import com.evvaren.frulttree.ui.activity.lobby.TreeActivity;
import com.evvaren.frulttree.ui.activity.lobby.TreeListActivity;

/**
 * 果树网页（WebActivity）的 JS 接口对象，以 "fruits" 名字注入 WebView。
 */
public class JsObject {

    private Activity activity;

    public JsObject(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开果树区域的果树（认领果树）
     */
    @JavascriptInterface
    public void openTree(String areaId) {
        // Methods marked @JavascriptInterface run on the WebView's own background thread, not on
        // the main thread.
        MyUtils.openActivity(activity, TreeActivity.class, areaId);
    }

    /**
     * 打开我在果树区域的果树，lobbyTree 为 {"id":区域id,"areaName":区域名}
     */
    @JavascriptInterface
    public void openTreeList(String lobbyTree) {
        // fastjson fills LobbyTree by matching the JSON keys to its properties.
        MyUtils.openActivity(activity, TreeListActivity.class, JSONObject.parseObject(lobbyTree, LobbyTree.class));
    }
}
