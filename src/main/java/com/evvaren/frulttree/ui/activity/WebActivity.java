/*
 * Full-screen page that loads the URL passed in its intent into a WebView and lets the page call
 * back into the app. setWebviewSetting is static, so other screens can apply the same settings. It
 * turns on JavaScript, DOM storage and the database, loads pages without the HTTP cache, and fits
 * wide pages to the screen.
 */
package com.evvaren.frulttree.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.utils.JsObject;

public class WebActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web)
    WebView web;

    public static void setWebviewSetting(WebSettings webSettings, String cacheDir) {

        // Fixed at 100 so the system font-size setting does not rescale page text.
        webSettings.setTextZoom(100);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        //设置优先加载
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //缓存相关
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(cacheDir);
        webSettings.setAppCachePath(cacheDir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);

        //是否允许自适应窗口
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        hideTitleBar();

        String url = getIntent().getStringExtra("");

        WebSettings webSettings = web.getSettings();

        setWebviewSetting(webSettings, getApplicationContext().getCacheDir().getAbsolutePath());

        // Exposes JsObject to page scripts as the global named fruits; JavaScript must be enabled,
        // as done above, for the page to reach it.
        web.addJavascriptInterface(new JsObject(this), "fruits");
        web.loadUrl(url);

        // The title bar is hidden, so this image is the only in-screen way back.
        back.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }


}
