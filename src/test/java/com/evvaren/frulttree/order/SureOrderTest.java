/*
 * Covers confirming and paying an order. A goods page, seckill list, sale-fruit list or cart feeds
 * SureOrderActivity; submitting it creates a backend order and opens PayStyleActivity, and paying
 * opens PayResultActivity. The private helpers chain in that order, and each waits for the
 * previous screen to finish before starting the one the app queued, so buyNow, submit and pay must
 * be called in sequence. Each test then reads the created order back from the backend, always the
 * phone's first order. It checks the order's type, address, coupon, remark, amounts and status.
 */
package com.evvaren.frulttree.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.params.HomeFrultParams;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.PayStyleActivity;
import com.evvaren.frulttree.ui.activity.home.FrultListActivity;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.ui.activity.home.SeckillActivity;
import com.evvaren.frulttree.ui.activity.my.CouponActivity;
import com.evvaren.frulttree.ui.activity.order.AddressActivity;
import com.evvaren.frulttree.ui.activity.order.PayResultActivity;
import com.evvaren.frulttree.ui.activity.order.SureOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Model.Order;

/** Confirm order (goods page, seckill, sale fruit) and pay (balance, Alipay, WeChat). */
public class SureOrderTest extends OrderBase {

    /**
     * Opens a goods page directly with the goods id as the intent extra, skipping the home
     * screens.
     */
    private GoodsActivity goodsPage(int goodsId) {
        return start(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("", goodsId));
    }

    /** "Buy now" on the goods page: the size dialog, extra presses of "+", confirm. */
    private SureOrderActivity buyNow(GoodsActivity goods, int more) {
        // The buy-now dialog lives in the child fragment manager of the page's first fragment, so
        // that fragment must be attached before the button is clicked.
        waitFor(() -> !goods.getSupportFragmentManager().getFragments().isEmpty());
        click(goods, R.id.tv_now_buy);
        Fragment page = goods.getSupportFragmentManager().getFragments().get(0);
        View spec = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("specofication")).getDialog().getWindow().getDecorView();
        // Each press of the add button raises the quantity by one, so more = 1 buys two units.
        for (int i = 0; i < more; i++) {
            press(spec.findViewById(R.id.iv_goods_add));
        }
        press(spec.findViewById(R.id.tv_pop_sure));
        SureOrderActivity sure = startNext(SureOrderActivity.class);
        // The total has no currency sign until the price loads, so this waits for the sign before
        // returning.
        waitFor(() -> text(sure, R.id.tv_all_money).contains("￥"));
        return sure;
    }

    /** Submits once the address is shown, and starts the pay screen the app opens. */
    private PayStyleActivity submit(SureOrderActivity sure) {
        // Submitting before the address loads is refused with a toast, as the last-but-one test
        // shows, so the name must be shown first.
        waitFor(() -> !text(sure, R.id.tv_address_username).isEmpty());
        click(sure, R.id.tv_submit_order);
        waitFor(sure::isFinishing);
        return startNext(PayStyleActivity.class);
    }

    /**
     * Takes the view id of the pay-way row to select. Waits for the pay screen to close and for
     * the result screen to show the order number before returning.
     */
    private PayResultActivity pay(PayStyleActivity pay, int way) {
        click(pay, way);
        click(pay, R.id.tv_pay);
        waitFor(pay::isFinishing);
        PayResultActivity result = startNext(PayResultActivity.class);
        waitFor(() -> !msg(result, R.id.tv_pay_result_no).isEmpty());
        return result;
    }

    /**
     * Goods 101 with one extra press is two units at 39.90 with free delivery: 79.80. The second
     * address, the 5-off coupon, a remark and an invoice must all reach the order. Paying 74.80
     * from a balance of 500 leaves 425.20.
     */
    @Test
    public void confirmsWithPickedAddressCouponRemarkAndInvoiceThenPaysFromBalance() {
        startApp(PHONE);
        SureOrderActivity sure = buyNow(goodsPage(101), 1);
        waitFor(() -> text(sure, R.id.tv_address_username).equals("王小明"));
        assertEquals("四川省成都市武侯区人民南路四段1号", text(sure, R.id.tv_address_address));
        assertEquals("合计：￥79.80", text(sure, R.id.tv_all_money));
        assertEquals("快递￥0.00", msg(sure, R.id.tv_order_delivery));

        click(sure, R.id.rl_select_address);
        AddressActivity addresses = startNext(AddressActivity.class);
        press(row(addresses, R.id.lv_address, 1));
        assertTrue(addresses.isFinishing());
        assertEquals("四川省成都市武侯区天府大道中段88号", text(sure, R.id.tv_address_address));

        click(sure, R.id.tv_order_coupon);
        // The coupon list is started for a result and given the current total; here it offers
        // exactly one coupon.
        ShadowActivity.IntentForResult forResult = shadowOf(sure).getNextStartedActivityForResult();
        assertEquals(79.8, forResult.intent.getDoubleExtra("money", 0), 1e-9);
        CouponActivity coupons = start(CouponActivity.class, forResult.intent);
        press(row(coupons, R.id.lv_coupon, 0));
        assertEquals(1, rows(coupons, R.id.lv_coupon));
        // The coupon screen's result is not routed back on its own here, so its code and intent
        // are handed to the confirm screen explicitly.
        shadowOf(sure).receiveResult(forResult.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        idle();
        assertEquals("满50减5", msg(sure, R.id.tv_order_coupon));
        // 79.80 − 5.00 = 74.80, which becomes the order's realPay below.
        assertEquals("合计：￥74.80", text(sure, R.id.tv_all_money));

        click(sure, R.id.tv_order_remark);
        View remark = ((DialogFragment) sure.getSupportFragmentManager().findFragmentByTag("remarkFragment")).getDialog().getWindow().getDecorView();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("放门口");
        press(remark.findViewById(R.id.tv_remark_commit));
        click(sure, R.id.tv_order_invoice);
        DialogFragment invoice = (DialogFragment) sure.getSupportFragmentManager().findFragmentByTag("invoiceFragment");
        press(invoice.getDialog().findViewById(R.id.tv_invoice_sure));
        // Confirming the invoice dismisses its dialog, so the fragment tag no longer resolves.
        assertNull(sure.getSupportFragmentManager().findFragmentByTag("invoiceFragment"));

        PayStyleActivity pay = submit(sure);
        Order order = backend.orders(PHONE).get(0);
        // A goods-page purchase is type 1; the seckill and sale-fruit tests below expect 2 and 5.
        assertEquals(1, order.orderType);
        assertEquals(2, order.addressId);
        assertEquals(501, order.userCouponId);
        assertEquals("放门口", order.orderDesc);
        assertEquals(74.8, order.realPay, 1e-9);
        assertEquals("￥74.80", text(pay, R.id.tv_pay_allMoney));

        PayResultActivity result = pay(pay, R.id.ll_balance);
        assertEquals("支付成功", text(result, R.id.tv_pay_status));
        assertEquals(order.orderNum, msg(result, R.id.tv_pay_result_no));
        assertEquals("￥74.80", msg(result, R.id.tv_pay_result_money));
        assertEquals("余额", msg(result, R.id.tv_pay_result_style));
        assertEquals(1, order.status);
        assertEquals(425.2, backend.balance(PHONE), 1e-9);

        // After a successful payment this button finishes the main activity and starts a fresh
        // MainActivity.
        click(result, R.id.tv_reast_pay);
        assertTrue(main.isFinishing());
        startNext(MainActivity.class);
    }

    /**
     * Seckill goods hide the coupon row and carry 8.00 freight: one unit at 19.90 plus 8.00 gives
     * 27.90. Paying by WeChat leaves the order unpaid at status 0 and the balance at 500.
     */
    @Test
    public void seckillOrderWithFreightEndsUnpaidByWechatAndGoesHome() {
        startApp(PHONE);
        SeckillActivity seckill = start(SeckillActivity.class);
        press(row(seckill, R.id.lv_seckill, 0));
        SureOrderActivity sure = buyNow(startNext(GoodsActivity.class), 0);
        assertEquals(View.GONE, sure.findViewById(R.id.tv_order_coupon).getVisibility());
        assertEquals("快递￥8.00", msg(sure, R.id.tv_order_delivery));
        assertEquals("合计：￥27.90", text(sure, R.id.tv_all_money));

        PayResultActivity result = pay(submit(sure), R.id.ll_wechat);
        Order order = backend.orders(PHONE).get(0);
        assertEquals(2, order.orderType);
        assertEquals(1, order.specialId);
        assertEquals(27.9, order.realPay, 1e-9);
        assertEquals("支付失败，请重新支付", text(result, R.id.tv_pay_status));
        assertEquals("微信", msg(result, R.id.tv_pay_result_style));
        assertEquals(0, order.status);
        assertEquals(500, backend.balance(PHONE), 1e-9);

        click(result, R.id.tv_back_home);
        startNext(MainActivity.class);
    }

    /**
     * A sale-fruit goods is reached through the fruit list opened with type 6, and its order is
     * type 5 with the sale-fruit id recorded. After a failed Alipay payment, tv_reast_pay only
     * closes the result screen; after a success it restarted the main screen.
     */
    @Test
    public void saleFruitOrderEndsUnpaidByAlipay() {
        startApp(PHONE);
        HomeFrultParams params = new HomeFrultParams();
        params.setType(6);
        params.setName(main.getString(R.string.help_pay));
        FrultListActivity list = start(FrultListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FrultListActivity.class).putExtra("", params));
        press(row(list, R.id.lv_frult, 0));
        SureOrderActivity sure = buyNow(startNext(GoodsActivity.class), 0);

        PayResultActivity result = pay(submit(sure), R.id.ll_alipay);
        Order order = backend.orders(PHONE).get(0);
        assertEquals(5, order.orderType);
        assertTrue(order.saleFruitId > 0);
        assertEquals("支付失败，请重新支付", text(result, R.id.tv_pay_status));
        assertEquals("支付宝", msg(result, R.id.tv_pay_result_style));
        assertEquals(0, order.status);
        click(result, R.id.tv_reast_pay);
        assertTrue(result.isFinishing());
    }

    @Test
    public void confirmsTheCartsCheckedGoods() {
        startApp(PHONE);
        click(main, R.id.tab_cart);
        // The cart is the main activity's fragment tagged "3", and its view is read after the tab
        // click attaches it.
        View cart = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        waitFor(() -> rows(cart, R.id.lv_shop) == 1);
        // The single cart line is checked through check-all before checkout, so it is what the
        // confirm screen receives.
        press(cart.findViewById(R.id.cb_all_check));
        press(cart.findViewById(R.id.tv_cart_settle));
        SureOrderActivity sure = startNext(SureOrderActivity.class);
        waitFor(() -> text(sure, R.id.tv_all_money).equals("合计：￥90.00"));
        submit(sure);
        Order order = backend.orders(PHONE).get(0);
        // The order item keeps the cart line's size id and quantity of 2, and the total stays
        // 90.00.
        assertEquals(1041, order.items.get(0).sizeId);
        assertEquals(2, order.items.get(0).num);
        assertEquals(90, order.realPay, 1e-9);
    }

    /**
     * This phone's user has no address, so the name stays empty after the screen settles.
     * Submitting only shows a toast, the screen stays open and no order is created.
     */
    @Test
    public void submittingWithNoAddressIsRefused() {
        startApp("13800000004");
        SureOrderActivity sure = buyNow(goodsPage(101), 0);
        settle();
        assertEquals("", text(sure, R.id.tv_address_username));
        click(sure, R.id.tv_submit_order);
        assertEquals("请选择收货地址", lastToast());
        assertFalse(sure.isFinishing());
        assertTrue(backend.orders("13800000004").isEmpty());
    }

    /**
     * With the balance cut to 10, pressing pay with no way picked is refused as insufficient
     * balance. The order stays unpaid and the balance is untouched.
     */
    @Test
    public void balancePaymentLargerThanTheBalanceIsRefused() {
        startApp(PHONE);
        backend.setBalance(PHONE, 10);
        PayStyleActivity pay = submit(buyNow(goodsPage(101), 0));
        click(pay, R.id.tv_pay);
        waitFor(() -> "余额不足".equals(lastToast()));
        assertFalse(pay.isFinishing());
        assertEquals(0, backend.orders(PHONE).get(0).status);
        assertEquals(10, backend.balance(PHONE), 1e-9);
    }
}
