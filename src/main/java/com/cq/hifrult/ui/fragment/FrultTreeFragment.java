/*
 * Shows the tree hall web page inside a pull-to-refresh layout and exposes a JavaScript bridge to
 * it under the name "lobby". Pulling to refresh reloads the page, and the page-finished callback
 * stops the refresh spinner, so both paths share smartWeb.
 */
package com.cq.hifrult.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseFragment;
import com.cq.hifrult.utils.JsObject;
import com.cq.hifrult.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class FrultTreeFragment extends BaseFragment {
    @BindView(R.id.web_tree)
    WebView webTree;
    @BindView(R.id.smart_web)
    SmartRefreshLayout smartWeb;

    @Override
    protected void initView(View view) {
        smartWeb.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartWeb.autoRefresh();
        // Pulls are routed to onRefresh below, which reloads the page.
        smartWeb.setOnRefreshListener(this);
        MyUtils.setWebviewSetting(webTree.getSettings(),getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        webTree.loadUrl("http://203.0.113.10/ui/treeHall");
        webTree.addJavascriptInterface(new JsObject(getActivity()), "lobby");
        webTree.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Only the app's own pages load here, where the lobby bridge is; other sites open
                // in the browser.
                if (s.startsWith("http://203.0.113.10/")) {
                    view.loadUrl(s);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                }
                // Returning true means the WebView never loads the URL itself; both branches above
                // have already handled it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                // Runs for every finished page, including pages reached through links, and ends
                // the spinner started by autoRefresh or a pull.
                smartWeb.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_frulttree;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reloads the start page rather than the current one, so refreshing after following a link
        // returns to the tree hall.
        webTree.loadUrl("http://203.0.113.10/ui/treeHall");
    }
}
