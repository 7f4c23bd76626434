/*
 * Checks what each WebView screen is handed rather than what it renders. web() returns the
 * Robolectric shadow of a WebView, which records the last URL or HTML data loaded and the
 * JavaScript interfaces added. The message test checks list order, a load-more that adds nothing
 * and the HTML given to the message page. The about test checks the backend URLs of the agreement
 * and privacy pages. The last test follows the tree-market entry to its web page and JavaScript
 * bridge.
 */
package com.evvaren.frulttree.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.H5Activity;
import com.evvaren.frulttree.ui.HtmlActivity;
import com.evvaren.frulttree.ui.activity.WebActivity;
import com.evvaren.frulttree.ui.activity.my.AboutUsActivity;
import com.evvaren.frulttree.ui.activity.my.MessageActivty;
import com.evvaren.frulttree.ui.fragment.FrultTreeFragment;
import com.evvaren.frulttree.ui.fragment.MyFragment;
import com.evvaren.frulttree.utils.JsObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Messages and the web pages: what each WebView is handed (Robolectric's WebView loads nothing). */
public class WebPagesTest extends MyAreaTest {

    private static ShadowWebView web(android.app.Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id));
    }

    @Test
    public void aMessageOpensWithItsHtml() {
        MyFragment my = openMy(false);
        clickIn(my, R.id.iv_meeage);
        MessageActivty messages = startNext(MessageActivty.class);
        RecyclerView list = messages.findViewById(R.id.lv_message);
        // newest first
        assertEquals("果园开放日", textIn(row(list, 0), R.id.tv_message_type));
        assertEquals("来自 活动", textIn(row(list, 0), R.id.tv_message_content));
        assertEquals(3, list.getAdapter().getItemCount());
        // The count is still 3 after the load, so the second page adds no rows.
        loadMore(messages.findViewById(R.id.smart_message));   // page 2 holds nothing more
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        HtmlActivity html = startNext(HtmlActivity.class);
        assertEquals("我的消息", text(html, R.id.tv_title_center));
        // The message's HTML is loaded as data with a base URL, not fetched from an address.
        assertEquals("<p>本周六果园开放日，欢迎到园采摘。</p>", web(html, R.id.web_html).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theAgreementAndPrivacyPagesOpenFromTheBackend() {
        MyFragment my = openMy(false);
        clickIn(my, R.id.tv_about_me);
        AboutUsActivity about = startNext(AboutUsActivity.class);
        click(about, R.id.tv_agreement);
        H5Activity agreement = startNext(H5Activity.class);
        assertEquals("用户协议", text(agreement, R.id.tv_title_center));
        // Both pages are paths under the backend's base URL, so the checks follow whatever host
        // the backend runs on.
        assertEquals(backend.baseUrl() + "dictionary/agreement", web(agreement, R.id.web_h5).getLastLoadedUrl());
        click(about, R.id.tv_provite);
        H5Activity privacy = startNext(H5Activity.class);
        assertEquals("隐私协议", text(privacy, R.id.tv_title_center));
        assertEquals(backend.baseUrl() + "frulttree/privacy_agreement.html", web(privacy, R.id.web_h5).getLastLoadedUrl());
    }

    @Test
    public void theTreeMarketPageGetsTheUserAndAreaAndTheFruitsBridge() {
        openMy(true);
        click(main, R.id.tab_tree);
        FrultTreeFragment trees = (FrultTreeFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        // the area ids arrive with treeArea's answer; a tap before it sends areaId=0
        Intent[] next = new Intent[1];
        // Each try taps the apple entry and takes the intent it started; this repeats until the
        // area ids have arrived and the URL ends with areaId=1.
        waitFor(() -> {
            trees.getView().findViewById(R.id.ll_apple).performClick();
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0].getStringExtra("").endsWith("areaId=1");
        });
        // The page is started from the captured intent, so its extra carries the same URL the
        // entry built.
        WebActivity page = start(WebActivity.class, next[0]);
        ShadowWebView web = web(page, R.id.web);
        assertEquals(next[0].getStringExtra(""), web.getLastLoadedUrl());
        // The URL carries both the account id and the area id as query parameters.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("accountID=1&areaId=1"));
        // The page registers a JsObject under "fruits" and enables JavaScript, so scripts in the
        // page can call into the app.
        assertTrue(web.getJavascriptInterface("fruits") instanceof JsObject);
        assertTrue(((WebView) page.findViewById(R.id.web)).getSettings().getJavaScriptEnabled());
    }
}
