/*
 * Checks the coupon list opened from the my page, and coupon choice during an order. The second
 * test checks every cart line, settles into SureOrderActivity and opens CouponActivity from it.
 * That screen lists only coupons whose threshold the order money reaches. The coupon screen's
 * result code and intent are then handed back to the order with receiveResult, and the order shows
 * the picked coupon and the reduced total.
 */
package com.evvaren.frulttree.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.CouponActivity;
import com.evvaren.frulttree.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttree.ui.fragment.CartFragment;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import org.junit.Test;

/** Coupons: mine from the my page; from the order, those usable for its money, one picked and returned. */
public class CouponTest extends MyAreaTest {

    @Test
    public void listsMyCoupons() {
        MyFragment my = openMy(true);
        clickIn(my, R.id.ll_coupon);
        CouponActivity coupons = startNext(CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.lv_coupon);
        // newest first
        assertEquals("满100减15", textIn(row(list, 0), R.id.tv_coupon_name));
        assertEquals("购满100元可用满减券", textIn(row(list, 0), R.id.tv_coupon_condition));
        assertEquals("满50减5", textIn(row(list, 1), R.id.tv_coupon_name));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theOrderOffersTheCouponsUsableForItsMoneyAndTakesThePickedOne() {
        openMy(true);
        click(main, R.id.tab_cart);
        // The cart tab's fragment is found by its tag "3" in MainActivity's fragment manager.
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        RecyclerView goods = cart.getView().findViewById(R.id.lv_shop);
        row(goods, 0);
        ((CheckBox) cart.getView().findViewById(R.id.cb_all_check)).setChecked(true);
        clickIn(cart.getView(), R.id.tv_cart_settle);
        SureOrderActivity order = startNext(SureOrderActivity.class);

        click(order, R.id.tv_order_coupon);
        CouponActivity coupons = startNext(CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.lv_coupon);
        // 2 x 45.00 = 90.00: the 满100 coupon is not usable
        assertEquals("满50减5", textIn(row(list, 0), R.id.tv_coupon_name));
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // Picking a coupon finishes the coupon screen at once, setting its result for the order.
        assertTrue(coupons.isFinishing());

        shadowOf(order).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        idle();
        assertEquals("满50减5", msg(order, R.id.tv_order_coupon));
        // The total becomes 90.00 − 5 = 85.00; the assertion message shows the actual text if it
        // fails.
        assertTrue(text(order, R.id.tv_all_money), text(order, R.id.tv_all_money).contains("85.00"));
    }
}
