package com.evvaren.frulttree.utils;

import android.app.Activity;

/**
 * 果树网页（WebActivity）的 JS 接口对象，以 "fruits" 名字注入 WebView。
 */
public class JsObject {

    private Activity activity;

    public JsObject(Activity activity) {
        this.activity = activity;
    }
}
