/*
 * Opens the cart tab of MainActivity (tag 3) for user 1 with two rows: a 有机小白菜 row added here and
 * the seeded 猕猴桃 row. The tests check the totals and freight line as rows are checked, quantity
 * changes and deletes saved to the backend, settling to SureOrderActivity with only the checked
 * rows, and the guest view. cart and rows are set by openCart and read by every test that calls
 * it.
 */
package com.evvaren.frulttree.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.activity.order.SureOrderActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Model.CartItem;

/** The cart tab of MainActivity: rows, checks and totals, quantities, delete, freight, settle, visitor. */
public class CartTest extends GoodsBase {

    private View cart;
    private RecyclerView rows;

    /** User 1 with two rows: 有机小白菜 ×1 (9.90, shown first) and the seeded 猕猴桃 ×2 (45.00). */
    private void openCart() {
        // Row id 9001 keeps this row apart from the seeded cart row with id 1.
        CartItem c = new CartItem();
        c.id = 9001;
        c.userId = 1;
        c.goodsId = 105;
        c.sizeId = 1051;
        c.num = 1;
        c.publishTime = "2020-01-01 00:00:00";
        backend.state().carts.add(c);
        login(PHONE);
        startMain();
        click(main, R.id.tab_cart);
        // Tag 3 is the cart page's index among MainActivity's tabs.
        cart = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        rows = cart.findViewById(R.id.lv_shop);
        // The adapter can be null until the first load completes, so both conditions are checked.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void checkOneAndAllTotalTheCheckedRowsPlusTheFreightBelowFreeShipping() {
        // Set before the cart loads so that the freight value is read together with it.
        backend.state().dictionary.put("freight", "12");
        openCart();
        assertEquals("猕猴桃", text(row(rows, 1), R.id.tv_shop_name));
        assertEquals("2", text(row(rows, 1), R.id.tv_shop_count));

        click(row(rows, 0), R.id.iv_selcet);
        // Only the 9.90 row is checked: 9.90 + 12.00 freight = 21.90.
        assertEquals("合计:￥21.90", text(cart, R.id.tv_all_money));
        assertEquals("邮费：￥12.00", text(cart, R.id.tv_sale_money));
        assertEquals("去结算(1)", text(cart, R.id.tv_cart_settle));

        click(cart, R.id.cb_all_check);              // 99.90 reaches the seeded package of 59
        assertEquals("合计:￥99.90", text(cart, R.id.tv_all_money));
        assertEquals("邮费：￥0.00", text(cart, R.id.tv_sale_money));
        // The settle count sums quantities rather than rows: 1 + 2 = 3.
        assertEquals("去结算(3)", text(cart, R.id.tv_cart_settle));
        click(cart, R.id.cb_all_check);
        // Tapping select-all again clears every check.
        assertEquals("去结算(0)", text(cart, R.id.tv_cart_settle));
    }

    @Test
    public void quantityChangesAreSavedAndReducingTheLastOneRemovesTheRow() {
        openCart();
        click(row(rows, 1), R.id.iv_add);
        // The seeded row with id 1 goes from 2 to 3.
        waitFor(() -> backend.cart(PHONE).stream().anyMatch(c -> c.id == 1 && c.num == 3));
        assertEquals("3", text(row(rows, 1), R.id.tv_shop_count));

        // Row 0 has quantity 1, so reducing it removes the row instead of showing 0.
        click(row(rows, 0), R.id.iv_reduce);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(backend.cart(PHONE).stream().noneMatch(c -> c.id == 9001));
    }

    @Test
    public void editModeDeletesTheCheckedRows() {
        openCart();
        click(cart, R.id.tv_edit);
        assertEquals("完成", text(cart, R.id.tv_edit));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_cart_edit).getVisibility());
        // Checks only the 9001 row for deletion.
        click(row(rows, 0), R.id.iv_selcet);
        click(cart, R.id.tv_del);
        waitFor(() -> "删除成功".equals(lastToast()));
        assertEquals(1, backend.cart(PHONE).size());
        // Only the seeded row with id 1 remains.
        assertEquals(1, backend.cart(PHONE).get(0).id);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("猕猴桃", text(row(rows, 0), R.id.tv_shop_name));
        // After the delete, no row is checked, edit mode is left, and the price bar is shown
        // again.
        assertEquals("去结算(0)", text(cart, R.id.tv_cart_settle));
        assertEquals("编辑", text(cart, R.id.tv_edit));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_cart_price).getVisibility());
    }

    @Test
    public void settleOpensTheOrderWithTheCheckedRowsOnly() {
        openCart();
        click(row(rows, 1), R.id.iv_selcet);
        click(cart, R.id.tv_cart_settle);
        SureOrderActivity order = startNext(SureOrderActivity.class);
        // The checked rows travel under the empty-string extra key as TreeBean parcelables.
        ArrayList<TreeBean> list = order.getIntent().getParcelableArrayListExtra("");
        assertEquals(1, list.size());
        assertEquals(1, list.get(0).getCartId());
        // The 2 is the quantity of the one checked row.
        waitFor(() -> text(order, R.id.tv_goods_all_money).startsWith("共2件商品"));
    }

    @Test
    public void settlingWithNothingCheckedSendsNothing() {
        openCart();
        click(cart, R.id.tv_cart_settle);
        assertEquals("请选择商品", lastToast());
        // No activity was started; settling stopped at the toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aVisitorSeesTheLoginButton() {
        // There is no login here, so the fragment shows the guest layout.
        startMain();
        click(main, R.id.tab_cart);
        View visitor = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        assertEquals(View.VISIBLE, visitor.findViewById(R.id.ll_default_order).getVisibility());
        assertEquals(View.GONE, visitor.findViewById(R.id.tv_edit).getVisibility());
        click(visitor, R.id.tv_login);
        startNext(LoginActivity.class);
    }
}
