/*
 * Drives the home tab of the started app against the backend fixture in backend.state(), checking
 * what the tab renders and which screen each tap starts. Each test builds the tab with home() and
 * then clicks banners, ad slots, tree rows, shortcuts or list rows. It then either reads the
 * started intent with next() or launches that intent with startNext() to inspect the new screen. A
 * test that changes backend.state() does so before home(), so the tab loads the altered data.
 */
package com.evvaren.frulttree.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.H5;
import com.evvaren.frulttree.bean.params.HomeFrultParams;
import com.evvaren.frulttree.bean.tree.GoodsBean;
import com.evvaren.frulttree.ui.H5Activity;
import com.evvaren.frulttree.ui.activity.attentation.TreeDetailActivity;
import com.evvaren.frulttree.ui.activity.home.CityActivity;
import com.evvaren.frulttree.ui.activity.home.FrultListActivity;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.ui.activity.home.SearchActivity;
import com.evvaren.frulttree.ui.activity.home.SeckillActivity;
import com.evvaren.frulttree.ui.activity.home.TreeForumActivity;
import com.evvaren.frulttree.ui.activity.my.MessageActivty;

import org.junit.Test;

/** The home tab: banners and ad slots by type, shortcuts, recommended trees, claim block, hot goods. */
public class HomeTest extends HomeBase {

    @Test
    public void homeShowsTheCatalogueAndOpensTreesAndGoods() {
        View v = home();
        ViewPager banner = find(v.findViewById(R.id.home_banner), ViewPager.class);
        // The banner adapter is set only after the home request answers, so the test waits until
        // all four fixture banners are present before reading anything else on the tab.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 4);
        TextView claim = v.findViewById(R.id.tv_activity_start);
        waitFor(() -> claim.getText().toString().equals("认领红富士苹果树活动开始"));
        assertEquals("快来领取属于你的红富士苹果树吧", ((TextView) v.findViewById(R.id.tv_tree_des)).getText().toString());
        LinearLayout trees = v.findViewById(R.id.hll_tree);
        // The recommended trees are plain children of a LinearLayout, so the child count is the
        // number of trees the tab rendered.
        assertEquals(5, trees.getChildCount());
        RecyclerView hot = v.findViewById(R.id.lv_hot);
        // The expected count is read from the fixture's recommendGoods rather than fixed, so it
        // follows any change to that list.
        assertEquals(backend.state().recommendGoods.size(), hot.getAdapter().getItemCount());

        // Child 1 carries id 302 while the claim block rl_active carries 301, which shows that
        // each click passes its own GoodsBean rather than a shared one.
        trees.getChildAt(1).performClick();
        assertEquals(302, startNext(TreeDetailActivity.class).getIntent().<GoodsBean>getParcelableExtra("").getId());
        v.findViewById(R.id.rl_active).performClick();
        assertEquals(301, startNext(TreeDetailActivity.class).getIntent().<GoodsBean>getParcelableExtra("").getId());
        clickRow(hot, 0);
        GoodsActivity goods = startNext(GoodsActivity.class);
        assertEquals(101, goods.getIntent().getIntExtra("", 0));
        // Waiting for the vp_goods adapter lets the detail request finish inside the test instead
        // of after it.
        waitFor(() -> ((ViewPager) goods.findViewById(R.id.vp_goods)).getAdapter() != null);
    }

    @Test
    public void bannersAndAdSlotsOpenTheTargetOfTheirType() {
        View v = home();
        // Banner indexes follow the order of backend.state().banners, so reordering that list
        // changes which target each click must reach.
        clickBanner(v, 0);                       // type 1
        assertEquals(SeckillActivity.class.getName(), next().getComponent().getClassName());
        clickBanner(v, 1);                       // type 3, goods 101
        Intent goods = next();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("", 0));
        clickBanner(v, 2);                       // type 4, its url
        H5 page = startNext(H5Activity.class).getIntent().getParcelableExtra("");
        // The fixture's url is relative, and the opened page joins it to the backend's base url.
        assertEquals(backend.baseUrl() + "page/activity.html", page.getUrl());
        clickBanner(v, 3);                       // type 5, the sale-fruit list
        // Both the type 5 banner and the second ad slot open the fruit list with list type 6, so
        // banner types and list types are separate numberings.
        assertEquals(6, startNext(FrultListActivity.class).getIntent().<HomeFrultParams>getParcelableExtra("").getType());

        v.findViewById(R.id.iv_shop_one).performClick();     // rank 1: goods 102
        assertEquals(102, next().getIntExtra("", 0));
        v.findViewById(R.id.iv_shop_two).performClick();     // rank 2: sale fruit
        assertEquals(6, next().<HomeFrultParams>getParcelableExtra("").getType());
        v.findViewById(R.id.iv_shop_three).performClick();   // rank 3: seckill
        assertEquals(SeckillActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aBannerWithoutAUrlOrOfType2OpensNothing() {
        // Both edits are made before home() so the tab loads them: a blank url on the type 4
        // banner and type 2 on the last banner.
        backend.state().banners.get(2).url = "";
        backend.state().banners.get(3).type = 2;
        View v = home();
        clickBanner(v, 2);
        clickBanner(v, 3);
        // next() is null when nothing was started, so one check shows that neither click opened a
        // screen.
        assertNull(next());
    }

    @Test
    public void shortcutsOpenTheirScreensAndMoreSwitchesTab() {
        View v = home();
        int[] lists = {R.id.tv_benko_recommend, R.id.tv_new_kind, R.id.tv_poultry_claim, R.id.tv_moods_recommend};
        // These are parallel arrays matched by index: each shortcut id pairs with the list type
        // and title its HomeFrultParams must carry.
        int[] types = {5, 4, 10, 0};
        String[] names = {"本果推荐", "新品种", "家禽认领", "分类商城"};
        for (int i = 0; i < lists.length; i++) {
            v.findViewById(lists[i]).performClick();
            // idle() runs the queued main-thread work, so the click's activity start is recorded
            // before next() reads it.
            idle();
            HomeFrultParams p = next().getParcelableExtra("");
            assertEquals(types[i], p.getType());
            assertEquals(names[i], p.getName());
        }
        // These shortcuts open fixed screens, so only the target class of each started intent is
        // compared.
        int[] ids = {R.id.tv_tree_forum, R.id.tv_search_name, R.id.tv_message, R.id.tv_select_city};
        Class<?>[] screens = {TreeForumActivity.class, SearchActivity.class, MessageActivty.class, CityActivity.class};
        for (int i = 0; i < ids.length; i++) {
            v.findViewById(ids[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        // The more button starts no activity; instead the fragment tagged "1" must become visible
        // and the one tagged "0", which holds this tab, must be hidden.
        v.findViewById(R.id.tv_select_more).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("0").isVisible());
    }
}
