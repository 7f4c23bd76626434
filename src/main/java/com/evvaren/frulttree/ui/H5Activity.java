/*
 * Shows a titled web page. initView reads an H5 parcel from the launching intent, sets the centre
 * title from it, applies the shared WebView settings with the app cache directory, and loads the
 * parcel's url.
 */
package com.evvaren.frulttree.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.H5;
import com.evvaren.frulttree.utils.MyUtils;

/**
 * 带标题的网页（用户协议、隐私协议、banner链接）
 */
public class H5Activity extends BaseActivity {
    @BindView(R.id.web_h5)
    WebView webH5;

    @Override
    protected int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView() {
        // MyUtils.openActivity(.., Parcelable) 用空字符串作为key
        H5 h5 = getIntent().getParcelableExtra("");
        // The H5 extra must be present, because its title and url are used without a null check.
        setCenterTitle(h5.getTitle());
        MyUtils.setWebviewSetting(webH5.getSettings(), getApplicationContext().getCacheDir().getAbsolutePath());
        // 页面内的链接在本页打开
        webH5.setWebViewClient(new WebViewClient());
        webH5.loadUrl(h5.getUrl());
    }

    @Override
    public void initData() {

    }
}
