/*
 * Exercises the goods screen against the test backend, reaching it each time through a real tap
 * path. The three entry paths (hot goods, the seckill list and the sale-fruit list) are checked
 * for the prices, buttons and type extra each mode gives. The other tests drive the overview
 * page's size and parameter sheets, banner and coupon link, and the evaluation tab's filters.
 * homeWithAds and findFirst are local helpers over the home tab and view trees.
 */
package com.evvaren.frulttree.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.ui.activity.home.BigImagePagerActivity;
import com.evvaren.frulttree.ui.activity.home.FrultListActivity;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.ui.activity.home.SeckillActivity;
import com.evvaren.frulttree.ui.activity.my.ScoreActivity;
import com.evvaren.frulttree.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttree.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The goods page in its three modes, its size and parameter sheets, big images, coupon link, evaluations. */
public class GoodsPageTest extends GoodsBase {

    @Test
    public void normalModeFromHotGoodsShowsTheGoodsAndRecordsAFootprint() {
        login(PHONE);
        GoodsActivity goods = openHotGoods();
        View overview = page(goods, 0).getView();
        assertEquals("红富士苹果", text(overview, R.id.tv_goods_title));
        assertTrue(text(overview, R.id.tv_now_price).contains("39.9"));
        assertEquals("满59包邮", text(overview, R.id.tv_postage));
        assertEquals(View.VISIBLE, overview.findViewById(R.id.ll_evalute).getVisibility());
        WebView detail = page(goods, 2).getView().findViewById(R.id.web_goods_detail);
        // The detail page renders the goods description HTML in a WebView, and the shadow records
        // the last data loaded into it.
        assertEquals("<p>红富士苹果</p><p>脆甜多汁，果园直发</p>", shadowOf(detail).getLastLoadDataWithBaseURL().data);
        // a new footprint (the seeded one of 101 has id 2)
        waitFor(() -> backend.footprints(PHONE).stream().anyMatch(f -> f.goodsId == 101 && f.id != 2));
    }

    @Test
    public void seckillModeFromTheSeckillRowSellsAtTheSeckillPrice() {
        login(PHONE);
        HomeFragment home = homeWithAds();
        click(home.getView(), R.id.iv_shop_three);
        SeckillActivity seckill = startNext(SeckillActivity.class);
        RecyclerView rows = seckill.findViewById(R.id.lv_seckill);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, 0).performClick();
        GoodsActivity goods = goodsPage();

        assertEquals("红富士苹果", text(page(goods, 0).getView(), R.id.tv_goods_title));
        assertTrue(text(page(goods, 0).getView(), R.id.tv_now_price).contains("19.9"));
        // In seckill mode the collect button is hidden and add-to-cart is disabled, so the
        // purchase goes through the now-buy sheet.
        assertEquals(View.GONE, goods.findViewById(R.id.tv_collect).getVisibility());
        assertFalse(goods.findViewById(R.id.tv_add_cart).isEnabled());

        click(goods, R.id.tv_now_buy);
        View sheet = sheet(goods, "specofication");
        assertTrue(text(sheet, R.id.tv_pop_price).contains("19.9"));
        click(sheet, R.id.tv_pop_sure);
        // peekNextStartedActivity leaves the intent queued, so startNext below can still take it
        // and open the order screen.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(1, order.getIntExtra("type", 0));
        // Checks the extras handed to the order screen: type 1, and a goods bean whose id is 1.
        assertEquals(1, ((TreeBean) order.getParcelableExtra("goods")).getId());
        startNext(SureOrderActivity.class);
    }

    @Test
    public void saleFruitModeFromTheSaleListShowsTheOffer() {
        login(PHONE);
        HomeFragment home = homeWithAds();
        click(home.getView(), R.id.iv_shop_two);
        FrultListActivity list = startNext(FrultListActivity.class);
        RecyclerView rows = list.findViewById(R.id.lv_frult);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, 0).performClick();
        GoodsActivity goods = goodsPage();

        // The sale-fruit entry opens the goods screen with type 5, read here straight off the
        // launching intent.
        assertEquals(5, goods.getIntent().getIntExtra("type", 0));
        assertEquals("红富士苹果", text(page(goods, 0).getView(), R.id.tv_goods_title));
        assertEquals(View.GONE, goods.findViewById(R.id.tv_collect).getVisibility());
        click(goods, R.id.tv_now_buy);
        View sheet = sheet(goods, "specofication");
        // the newest offer: user 2's 10斤装, 10 left
        assertEquals("库存:10件", text(sheet, R.id.tv_pop_inventory));
    }

    @Test
    public void sizeSheetPostsTheChosenSizeAndCountToThePage() {
        GoodsActivity goods = openHotGoods();
        View overview = page(goods, 0).getView();
        click(overview, R.id.tv_goods_specification);
        View sheet = sheet(goods, "specofication");
        ViewGroup tags = sheet.findViewById(R.id.tag_layout);
        // The goods offers two sizes. The second one is tapped, and its stock of 50 shows on the
        // sheet.
        assertEquals(2, tags.getChildCount());
        tags.getChildAt(1).performClick();
        assertEquals("库存:50件", text(sheet, R.id.tv_pop_inventory));
        // Two adds and one reduce must end at a count of 2 for the label below, so the count
        // starts at 1.
        click(sheet, R.id.iv_goods_add);
        click(sheet, R.id.iv_goods_add);
        click(sheet, R.id.iv_goods_reduce);
        click(sheet, R.id.tv_pop_sure);

        // Confirming dismisses the sheet and writes the chosen size, count, price and points back
        // to the overview page.
        assertNull(sheet(goods, "specofication"));
        assertEquals("已选择2件10斤装", text(overview, R.id.tv_goods_specification));
        assertTrue(text(overview, R.id.tv_now_price).contains("69.9"));
        assertEquals("购买可得70积分", text(overview, R.id.tv_get_score));
    }

    @Test
    public void parameterSheetShowsTheGoodsParameters() {
        GoodsActivity goods = openHotGoods();
        click(page(goods, 0).getView(), R.id.tv_goods_parameter);
        View sheet = sheet(goods, "parameter");
        assertEquals("5斤装", text(sheet, R.id.tv_goods_weight));
        assertEquals("秋季", text(sheet, R.id.tv_goods_season));
        assertEquals("纸箱", text(sheet, R.id.tv_goods_pack));
        assertEquals("否", text(sheet, R.id.tv_goods_organic));
        assertEquals("陕西洛川", text(sheet, R.id.tv_goods_place));
        // The confirm button closes the parameter sheet, so the lookup below returns null.
        click(sheet, R.id.tv_goods_sure);
        assertNull(sheet(goods, "parameter"));
    }

    @Test
    public void bannerImageOpensBigImagesAtThatImage() {
        GoodsActivity goods = openHotGoods();
        ViewPager banner = findFirst(page(goods, 0).getView().findViewById(R.id.goods_banner), ViewPager.class);
        // Jumps to the second image without animation. The banner's pager holds its pages as
        // children, so the loop clicks the child whose left edge equals the current scroll offset,
        // which is the page on screen.
        banner.setCurrentItem(1, false);
        idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
            }
        }
        BigImagePagerActivity big = startNext(BigImagePagerActivity.class);
        ViewPager pager = big.findViewById(R.id.pager);
        // Three banner images give three big pages and three guide dots, opened at index 1 as
        // tapped.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, ((ViewGroup) big.findViewById(R.id.guideGroup)).getChildCount());
        click(big, R.id.iv_big_back);
        assertTrue(big.isFinishing());
    }

    @Test
    public void couponLinkOpensThePointsExchange() {
        login(PHONE);
        GoodsActivity goods = openHotGoods();
        click(page(goods, 0).getView(), R.id.tv_get_coupon);
        ScoreActivity score = startNext(ScoreActivity.class);
        // The points screen shows the logged-in user's balance from the backend.
        assertEquals("2000", text(score, R.id.tv_score));
        RecyclerView coupons = score.findViewById(R.id.lv_exchange);
        waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() > 0);
    }

    @Test
    public void evaluationsAreFilteredByStatus() {
        GoodsActivity goods = openHotGoods();
        View evaluations = page(goods, 1).getView();
        RecyclerView list = evaluations.findViewById(R.id.lv_evalute);
        // Each list is awaited because the evaluations arrive asynchronously. The unfiltered list
        // holds two entries.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        ((RadioButton) evaluations.findViewById(R.id.rb_bad)).setChecked(true);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        ((RadioButton) evaluations.findViewById(R.id.rb_goods)).setChecked(true);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("很甜很脆，包装也好", text(row(list, 0), R.id.tv_evalute_content));
        ((RadioButton) evaluations.findViewById(R.id.rb_middle)).setChecked(true);
        // Also waits on the text, because the count is already 1 from the previous filter and
        // would pass before the new list lands.
        waitFor(() -> list.getAdapter().getItemCount() == 1
                && "个头不太均匀".equals(text(row(list, 0), R.id.tv_evalute_content)));

        // "see all" on the overview switches to the evaluation tab
        click(page(goods, 0).getView(), R.id.tv_select_all_evalute);
        // Index 1 of the goods pager is the evaluations page.
        assertEquals(1, ((ViewPager) goods.findViewById(R.id.vp_goods)).getCurrentItem());
    }

    /** The home tab once its three ad slots are loaded. */
    private HomeFragment homeWithAds() {
        startMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        // The ad slots get click listeners only after the ads load, so tapping iv_shop_three or
        // iv_shop_two any earlier would reach no listener.
        waitFor(() -> home.getView().findViewById(R.id.iv_shop_three).hasOnClickListeners());
        return home;
    }

    /**
     * A depth-first search that returns the root itself if it matches, otherwise the first match
     * among its descendants in child order, or null.
     */
    private static <T extends View> T findFirst(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
