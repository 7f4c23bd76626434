/*
 * Drives the tree screens end to end from a logged-in main screen, checking both what each screen
 * shows and what the backend recorded. Each test clicks a view, then passes the intent the app
 * just fired to open, which fails unless that exact screen was asked for and then starts it.
 * settle and idle let loads and posted work finish before anything is read. Size ids, stock and
 * orders are read from or set in the shared backend state, so the tests depend on its seeded
 * trees, sizes and orders.
 */
package com.evvaren.frulttree.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.params.HomeFrultParams;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.PayStyleActivity;
import com.evvaren.frulttree.ui.activity.WebActivity;
import com.evvaren.frulttree.ui.activity.attentation.SubmitTreeOrderActivity;
import com.evvaren.frulttree.ui.activity.attentation.TreeDetailActivity;
import com.evvaren.frulttree.ui.activity.home.FrultListActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.activity.order.FrultTreeOrderActivity;
import com.evvaren.frulttree.ui.activity.order.TreeOrderActivity;
import com.evvaren.frulttree.ui.fragment.AttestationFragment;
import com.evvaren.frulttree.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Model.Order;

/** The tree market tab, the tree detail with its size sheet and count, and the claim order. */
public class TreeMarketTest extends TreeTest {
    /**
     * The base of the page a tree tile loads; the tile's area id is appended to the final, empty
     * parameter, so area 3 gives a page ending in areaId=3.
     */
    private static final String PAGE = "http://appadmin.orchard-app.example/fruitsTree/index.html?accountID=1&areaId=";

    /** The detail of the home page's first recommended tree. */
    private TreeDetailActivity recommendedTree(MainActivity main) {
        // Main-screen fragments are tagged by tab index: "0" is the home tab, "1" the tree tab and
        // "4" the my tab. The first child of hll_tree is the first recommended tree.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        ((LinearLayout) home.getView().findViewById(R.id.hll_tree)).getChildAt(0).performClick();
        // The detail's own load must finish before callers read its title, size and price, hence
        // the settle after open.
        TreeDetailActivity detail = open(TreeDetailActivity.class);
        settle();
        return detail;
    }

    @Test
    public void eachTileOpensTheWebPageOfItsAreaAndPoultryOpensItsList() {
        MainActivity main = main();
        click(main, R.id.tab_tree);
        settle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        int[] tiles = {R.id.ll_apple, R.id.ll_mango, R.id.ll_guava, R.id.ll_peach, R.id.ll_apricot, R.id.ll_grapefruit,
                R.id.ll_chestnut, R.id.ll_pear, R.id.ll_plum, R.id.ll_kiwi, R.id.ll_blueberry, R.id.ll_nut, R.id.ll_navel,
                R.id.ll_persimmon, R.id.ll_loquat};
        // Area ids match tiles by position and are not all in order: the twelfth tile, ll_nut,
        // must load area 13 and the thirteenth, ll_navel, area 12.
        int[] areas = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 12, 14, 15};
        for (int i = 0; i < tiles.length; i++) {
            // Each click fires one intent and open consumes it, so every tile's page is checked in
            // turn, not only the last one.
            tab.findViewById(tiles[i]).performClick();
            WebActivity web = open(WebActivity.class);
            assertEquals(PAGE + areas[i], shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        }

        tab.findViewById(R.id.iv_zhu).performClick();
        FrultListActivity list = open(FrultListActivity.class);
        // The list screen gets its query as a parcelable under an empty key, and this entry must
        // ask for type 10.
        assertEquals(10, ((HomeFrultParams) list.getIntent().getParcelableExtra("")).getType());
        settle();
        RecyclerView goods = list.findViewById(R.id.lv_frult);
        assertEquals(2, count(goods));
    }

    @Test
    public void claimARecommendedTreeInTheChosenSizeAndCountThenPay() {
        TreeDetailActivity detail = recommendedTree(main());
        assertEquals("红富士苹果树", text(detail, R.id.tv_tree_title));
        assertEquals("苹果树", text(detail, R.id.tv_tree_area));
        assertEquals("3年树龄", text(detail, R.id.tv_tree_year));

        click(detail, R.id.tv_tree_year);
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("age");
        // Row 1 is the second size in the sheet. Picking it and confirming replaces the 3-year
        // size with the 5-year one, whose price of 498 is checked next.
        row(sheet.getView().findViewById(R.id.lv_tree_kind), 1).performClick();
        sheet.getView().findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("5年树龄", text(detail, R.id.tv_tree_year));
        assertTrue(text(detail, R.id.tv_tree_price).contains("498"));

        // The count starts at 1, so two adds and one reduce give 1 + 1 + 1 − 1 = 2.
        click(detail, R.id.iv_tree_add);
        click(detail, R.id.iv_tree_add);
        click(detail, R.id.iv_tree_reduce);
        assertEquals("2", text(detail, R.id.tv_tree_count));
        click(detail, R.id.tv_now_claim);

        SubmitTreeOrderActivity submit = open(SubmitTreeOrderActivity.class);
        assertEquals("x2", text(submit, R.id.tv_tree_buy_count));
        assertEquals("果树区域：苹果树", text(submit, R.id.tv_tree_buy_area));
        // Only the claimer's name is typed. The phone field keeps what the screen filled in, which
        // is why the order carries the logged-in phone.
        type(submit, R.id.tv_tree_order_name, "王小明");
        click(submit, R.id.tv_remark);
        View remark = submit.getSupportFragmentManager().findFragmentByTag("remarkFragment").getView();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("周末来看树");
        remark.findViewById(R.id.tv_remark_commit).performClick();
        idle();
        click(submit, R.id.tv_tree_submit_order);
        settle();

        // The first order of the logged-in phone is the one just submitted: sizeId 3012 is the
        // size picked from row 1, and status is 0 before any payment.
        Order order = backend.orders(PHONE).get(0);
        assertEquals(4, order.orderType);
        assertEquals("王小明", order.claimName);
        assertEquals("13800000001", order.claimPhone);
        assertEquals("周末来看树", order.orderDesc);
        assertEquals(3012, order.items.get(0).sizeId);
        assertEquals(2, order.items.get(0).num);
        assertEquals(0, order.status);
        // The pay screen gets the order id as a string under the empty key and the total under
        // "data": 498 × 2 = 996.
        PayStyleActivity pay = open(PayStyleActivity.class);
        assertEquals(String.valueOf(order.id), pay.getIntent().getStringExtra(""));
        assertEquals(996.0, pay.getIntent().getDoubleExtra("data", 0), 0.001);
    }

    @Test
    public void theClaimBlockAndTheTreeCarouselOpenTheirTreesDetail() {
        MainActivity main = main();
        // The home tab's rl_active block opens the same tree as the first recommendation.
        main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.rl_active).performClick();
        TreeDetailActivity detail = open(TreeDetailActivity.class);
        settle();
        assertEquals("红富士苹果树", text(detail, R.id.tv_tree_title));

        AttestationFragment carousel = new AttestationFragment();
        // commitNow runs the transaction at once, so carousel.getView() is usable on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, carousel, "carousel").commitNow();
        settle();
        // iv_right moves the carousel to the next tree, and idle lets the change finish before the
        // name is read.
        carousel.getView().findViewById(R.id.iv_right).performClick();
        idle();
        assertEquals("赣南脐橙树", ((TextView) carousel.getView().findViewById(R.id.tv_tree_name)).getText().toString());
        // iv_claim opens the detail of the tree now shown, not the first one.
        carousel.getView().findViewById(R.id.iv_claim).performClick();
        detail = open(TreeDetailActivity.class);
        settle();
        assertEquals("赣南脐橙树", text(detail, R.id.tv_tree_title));
        assertEquals("脐橙树", text(detail, R.id.tv_tree_area));
    }

    @Test
    public void theDetailKeepsTheCountWithinStockAsksForASizeAndForALogin() throws Exception {
        // This caps the size the detail starts on, 3011, at 2 in stock. From the starting count of
        // 1, the first add reaches 2 and the second is refused with a toast, so the count stays 2.
        backend.state().size(3011).stock = 2;
        TreeDetailActivity detail = recommendedTree(main());
        click(detail, R.id.iv_tree_add);
        click(detail, R.id.iv_tree_add);
        assertEquals("2", text(detail, R.id.tv_tree_count));
        assertEquals("库存不足", lastToast());

        click(detail, R.id.tv_tree_year);
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("age");
        // Confirming without picking a row is refused, and the sheet stays added so a size can
        // still be picked.
        sheet.getView().findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("请选择年限", lastToast());
        assertTrue(sheet.isAdded());

        // With the auth session destroyed, the claim button leads to login instead of the order
        // form.
        AuthManager.destroy(detail);
        click(detail, R.id.tv_now_claim);
        open(LoginActivity.class);
    }

    @Test
    public void aClaimNeedsAClaimerAndAPhone() {
        TreeDetailActivity detail = recommendedTree(main());
        click(detail, R.id.tv_now_claim);
        SubmitTreeOrderActivity submit = open(SubmitTreeOrderActivity.class);
        // The order count is taken first so the end can show that neither refused submit created
        // an order.
        int orders = backend.orders(PHONE).size();
        // Fields are checked name first, then phone: an empty name gives the name toast, and once
        // a name is set, an empty phone gives the phone toast.
        type(submit, R.id.tv_tree_order_name, "");
        click(submit, R.id.tv_tree_submit_order);
        assertEquals("认领人不能为空", lastToast());
        type(submit, R.id.tv_tree_order_name, "王小明");
        type(submit, R.id.tv_tree_order_phone, "");
        click(submit, R.id.tv_tree_submit_order);
        assertEquals("手机号码不能为空", lastToast());
        // Any request that was sent gets to land before the orders are counted again.
        settle();
        assertEquals(orders, backend.orders(PHONE).size());
    }

    @Test
    public void myClaimedTreesListThePaidClaimAndOpenItsOrder() {
        MainActivity main = main();
        click(main, R.id.tab_my);
        settle();
        // tv_frulttree opens the list of claimed trees, which holds the seed's one paid claim.
        main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.tv_frulttree).performClick();
        FrultTreeOrderActivity trees = open(FrultTreeOrderActivity.class);
        settle();
        RecyclerView list = trees.findViewById(R.id.lv_frulttree);
        assertEquals(1, count(list));
        row(list, 0).performClick();
        TreeOrderActivity order = open(TreeOrderActivity.class);
        assertEquals("红富士苹果树", text(order, R.id.tv_tree_name));
        assertEquals("x1", text(order, R.id.tv_tree_count));
        // The order number sits in tv_item_msg inside the tv_tree_order_no row and must match the
        // seeded order "4".
        assertEquals(backend.order("4").orderNum,
                ((TextView) order.findViewById(R.id.tv_tree_order_no).findViewById(R.id.tv_item_msg)).getText().toString());

        // tv_tree_order_sale asks for confirmation; pressing the right button confirms, and the
        // order screen finishes.
        click(order, R.id.tv_tree_order_sale);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_right).performClick();
        assertTrue(order.isFinishing());
    }
}
