/*
 * Shows a titled block of HTML markup. The H5 parcel from the intent supplies both the title and
 * the markup, and the markup is handed to the WebView as page content rather than loaded from an
 * address.
 */
package com.evvaren.frulttree.ui;

import android.webkit.WebView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.H5;
import com.evvaren.frulttree.utils.MyUtils;

/**
 * 显示一段html内容（系统消息），内容放在H5的url里
 */
public class HtmlActivity extends BaseActivity {
    @BindView(R.id.web_html)
    WebView webHtml;

    @Override
    protected int getLayout() {
        return R.layout.activity_html;
    }

    @Override
    public void initView() {
        H5 h5 = getIntent().getParcelableExtra("");
        setCenterTitle(h5.getTitle());
        MyUtils.setWebviewSetting(webHtml.getSettings(), getApplicationContext().getCacheDir().getAbsolutePath());
        // The string is rendered directly as UTF-8 text/html. With a null base URL, relative links
        // and resources inside it have no page address to resolve against.
        webHtml.loadDataWithBaseURL(null, h5.getUrl(), "text/html", "utf-8", null);
    }

    @Override
    public void initData() {

    }
}
