/*
 * Exercises GoodsActivity's buttons. Collect toggles, share opens a panel, add to cart and buy now
 * ask for a size on the specofication sheet, and the cart button returns to MainActivity's cart
 * tab. Several tests set the page's own stock checks against the backend's refusal, and a guest is
 * sent to LoginActivity. Goods 101 is the page openHotGoods lands on, and results are read from
 * the backend's cart and collect lists for PHONE.
 */
package com.evvaren.frulttree.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttree.ui.fragment.CartFragment;
import com.evvaren.frulttree.ui.fragment.HomeFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Model.CartItem;

/** What the goods page does: collect, share, add to cart, buy now, the cart button; its own checks. */
public class GoodsActionsTest extends GoodsBase {

    @Test
    public void collectTogglesTheCollection() {
        login(PHONE);
        GoodsActivity goods = openHotGoods();
        // The first tap adds goods 101 to the collection; the second removes it.
        click(goods, R.id.tv_collect);
        waitFor(() -> backend.collects(PHONE).stream().anyMatch(c -> c.goodsId == 101));
        click(goods, R.id.tv_collect);
        waitFor(() -> backend.collects(PHONE).stream().noneMatch(c -> c.goodsId == 101));
    }

    @Test
    public void shareGoesThroughThePanelToUmengAndReportsTheResult() {
        // No login is made, so share works for a guest.
        GoodsActivity goods = openHotGoods();
        click(goods, R.id.tv_share);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        click(panel.getContentView(), R.id.tv_share_wechat);
        assertFalse(panel.isShowing());
        assertEquals("分享成功", lastToast());
    }

    @Test
    public void addToCartAsksForASizeFirstThenAddsIt() {
        login(PHONE);
        GoodsActivity goods = openHotGoods();
        click(goods, R.id.tv_add_cart);
        // With no size chosen yet, the button opens the sheet instead of adding.
        View sheet = sheet(goods, "specofication");
        assertNotNull(sheet);
        // Nothing is added until the sheet is confirmed.
        assertTrue(backend.cart(PHONE).stream().noneMatch(c -> c.goodsId == 101));
        // The quantity starts at 1, and one tap raises it to 2.
        click(sheet, R.id.iv_goods_add);
        click(sheet, R.id.tv_pop_sure);
        waitFor(() -> "添加成功".equals(lastToast()));
        CartItem row = backend.cart(PHONE).stream().filter(c -> c.goodsId == 101).findFirst().get();
        // Size 1011 is taken without any tap on the tag layout.
        assertEquals(1011, row.sizeId);
        assertEquals(2, row.num);

        // the size is chosen now: the button adds at once
        click(goods, R.id.tv_add_cart);
        // The same 2 is added again, giving 2 + 2 = 4 on the existing row rather than a new row.
        waitFor(() -> row.num == 4);
    }

    @Test
    public void aSizeWithNoStockIsRefused() {
        login(PHONE);
        startMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        // Waits until the home page has loaded and wired up the first goods image.
        waitFor(() -> home.getView().findViewById(R.id.iv_shop_one).hasOnClickListeners());
        click(home.getView(), R.id.iv_shop_one);
        GoodsActivity goods = goodsPage();
        assertEquals("赣南脐橙", text(page(goods, 0).getView(), R.id.tv_goods_title));
        int rows = backend.cart(PHONE).size();

        click(goods, R.id.tv_add_cart);
        View sheet = sheet(goods, "specofication");
        ((ViewGroup) sheet.findViewById(R.id.tag_layout)).getChildAt(1).performClick();
        assertEquals("库存:0件", text(sheet, R.id.tv_pop_inventory));
        click(sheet, R.id.tv_pop_sure);
        assertEquals("库存不足", lastToast());
        // Counting toasts proves buy now shows a new toast, rather than the old text still being
        // the latest.
        int toasts = ShadowToast.shownToastCount();
        click(goods, R.id.tv_now_buy);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("库存不足", lastToast());
        // peek leaves the queue untouched; nothing was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idle();
        // The idle call lets any pending request land before the rows are counted.
        assertEquals(rows, backend.cart(PHONE).size());
    }

    @Test
    public void theBackendRefusesMoreThanTheStockInTheCart() {
        login(PHONE);
        // The stock of size 1011 is set to 3 in backend state.
        backend.state().size(1011).stock = 3;
        GoodsActivity goods = openHotGoods();
        click(goods, R.id.tv_add_cart);
        View sheet = sheet(goods, "specofication");
        click(sheet, R.id.iv_goods_add);
        click(sheet, R.id.iv_goods_add);
        click(sheet, R.id.iv_goods_add);
        // Starting at 1, three taps stop at the stock: 1, 2, 3, 3.
        assertEquals("3", text(sheet, R.id.tv_goods_count));
        click(sheet, R.id.iv_goods_reduce);
        // Adds 2 of the 3 in stock.
        click(sheet, R.id.tv_pop_sure);
        waitFor(() -> "添加成功".equals(lastToast()));
        click(goods, R.id.tv_add_cart);
        // Another 2 would make 4 in the cart, over the stock of 3, so the backend refuses and the
        // row keeps 2.
        waitFor(() -> "库存不足".equals(lastToast()));
        assertEquals(2, backend.cart(PHONE).stream().filter(c -> c.sizeId == 1011).findFirst().get().num);
    }

    @Test
    public void buyNowOpensTheOrderWithTheChosenGoods() {
        login(PHONE);
        GoodsActivity goods = openHotGoods();
        click(goods, R.id.tv_now_buy);
        View sheet = sheet(goods, "specofication");
        ((ViewGroup) sheet.findViewById(R.id.tag_layout)).getChildAt(1).performClick();
        click(sheet, R.id.iv_goods_add);
        click(sheet, R.id.tv_pop_sure);

        // The intent is peeked, not taken, so startNext below can still take the same intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(101, next.getIntExtra("shopId", 0));
        ArrayList<TreeBean> list = next.getParcelableArrayListExtra("");
        assertEquals(1, list.size());
        assertEquals(101, list.get(0).getGoods().getId());
        assertEquals(1012, list.get(0).getGoodsSize().get(0).getId());
        assertEquals(2, list.get(0).getGoodsNum());
        // The 2 goods come from the quantity chosen on the sheet.
        SureOrderActivity order = startNext(SureOrderActivity.class);
        waitFor(() -> text(order, R.id.tv_goods_all_money).startsWith("共2件商品"));
    }

    @Test
    public void cartButtonClosesThePageAndShowsTheCartTab() {
        login(PHONE);
        GoodsActivity goods = openHotGoods();
        click(goods, R.id.tv_cart);
        // The goods page closes, and MainActivity's cart fragment shows while home, tag 0, is
        // hidden.
        assertTrue(goods.isFinishing());
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        assertTrue(cart.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isHidden());
    }

    @Test
    public void aVisitorIsSentToLoginInsteadOfTheSizeSheet() {
        GoodsActivity goods = openHotGoods();
        click(goods, R.id.tv_add_cart);
        startNext(LoginActivity.class);
        // The sheet is never shown to a guest.
        assertNull(sheet(goods, "specofication"));
        // Collect is guarded in the same way.
        click(goods, R.id.tv_collect);
        startNext(LoginActivity.class);
    }
}
