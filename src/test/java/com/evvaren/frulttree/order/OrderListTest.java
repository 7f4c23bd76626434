/*
 * Drives the order screens from start to finish against the in-process backend. Each test seeds or
 * edits backend orders, then opens the order list or the sale list through helpers from OrderBase.
 * It presses row or detail buttons and checks both the UI text and the backend record. Backend
 * state is shared and mutable, so a test must change an order before the screen that loads it is
 * opened. Row and detail buttons reuse the same view ids for different actions depending on the
 * order's status, and the tests pin which id does what in each state.
 */
package com.evvaren.frulttree.order;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.order.OrderListBean;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.ui.activity.PayStyleActivity;
import com.evvaren.frulttree.ui.activity.order.EvaluteAcivity;
import com.evvaren.frulttree.ui.activity.order.LogisticsActivity;
import com.evvaren.frulttree.ui.activity.order.OrderActivity;
import com.evvaren.frulttree.ui.activity.order.OrderDetailActivity;
import com.evvaren.frulttree.ui.activity.order.SaleActivity;
import com.evvaren.frulttree.ui.activity.order.SaleListActivity;
import com.evvaren.frulttree.ui.activity.order.SeeInvoiceActivity;
import com.evvaren.frulttree.ui.activity.order.SureOrderActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;

import standin.backend.Model.Order;

/** Order lists (OrderActivity tabs, SaleListActivity), their row actions, and the order detail. */
public class OrderListTest extends OrderBase {

    /**
     * Starts on the all-orders tab, whose first row is the pending order 3, then steps through the
     * status tabs. The shipped tab's first row must offer confirm-receipt and the received tab's
     * first row must offer evaluation.
     */
    @Test
    public void tabsListTheOrdersOfEachStatus() {
        OrderActivity orders = orders();
        assertEquals("待付款", text(row(orders, R.id.lv_order, 0), R.id.tv_order_status));
        tab(orders, 1, 3);
        tab(orders, 2);
        tab(orders, 3, 1);
        assertEquals("确认收货", text(row(orders, R.id.lv_order, 0), R.id.tv_order_pay));
        tab(orders, 4, 2);
        assertEquals("去评价", text(row(orders, R.id.lv_order, 0), R.id.tv_order_evalute));
        tab(orders, 0, 3, 1, 2);
    }

    @Test
    public void loadsMorePagesUntilAnEmptyOne() {
        // Adds 14 orders on top of the seeded ones, all reusing order 3's first item. Their create
        // times differ by one second, so their place in the list is fixed.
        for (int i = 0; i < 14; i++) {
            Order o = new Order();
            o.id = 100 + i;
            o.orderNum = "P" + o.id;
            o.userId = 1;
            o.addressId = 1;
            o.createTime = "2020-01-01 00:00:" + (10 + i);
            o.items.add(backend.order("3").items.get(0));
            backend.state().orders.add(o);
        }
        startApp(PHONE);
        OrderActivity orders = fromMy(R.id.tv_order, OrderActivity.class);
        SmartRefreshLayout smart = orders.findViewById(R.id.smart_order);
        // The first page shows 15 rows; with 17 orders in all, one load-more brings the last 2 and
        // a further one finds nothing.
        waitFor(() -> rows(orders, R.id.lv_order) == 15);
        orders.onLoadMore(smart);
        waitFor(() -> rows(orders, R.id.lv_order) == 17);
        // Row 16 is the last row and holds the added order with the earliest time, so the list
        // runs newest first.
        assertEquals("2020-01-01 00:00:10", text(row(orders, R.id.lv_order, 16), R.id.tv_order_time));
        orders.onLoadMore(smart);
        // The second load-more adds no rows; the refresh layout marks the empty page by setting
        // its no-more-data flag.
        waitFor(() -> noMoreData(smart));
        assertEquals(17, rows(orders, R.id.lv_order));
    }

    /**
     * Reads the refresh layout's private no-more-data flag by reflection, since no accessor is
     * used. Any reflection failure becomes an AssertionError, so the test fails instead of
     * throwing a checked exception.
     */
    private static boolean noMoreData(SmartRefreshLayout smart) {
        try {
            Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            f.setAccessible(true);
            return f.getBoolean(smart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Order 3 (39.90 + 8.00 freight) with the 满50减5 coupon: it costs 42.90. */
    private static void couponOnOrder3() {
        // Edits the shared backend record in place, so this must run before the list or detail
        // screen fetches the order.
        Order o = backend.order("3");
        o.couponId = 1;
        o.couponDiscount = 5;
        o.realPay = 42.90;
    }

    /**
     * On a pending row, pay opens the pay screen with order id 3 and the coupon-reduced total.
     * Cancel moves the order to status 7, after which the pending tab is checked again.
     */
    @Test
    public void pendingRowPaysAndCancels() {
        couponOnOrder3();
        OrderActivity orders = orders();
        View row = row(orders, R.id.lv_order, 0);
        assertEquals("共1件 合计￥42.90", text(row, R.id.tv_goods_all_money));
        press(row.findViewById(R.id.tv_order_pay));
        PayStyleActivity pay = startNext(PayStyleActivity.class);
        assertEquals("3", pay.getIntent().getStringExtra(""));
        assertEquals("￥42.90", text(pay, R.id.tv_pay_allMoney));

        press(row.findViewById(R.id.tv_order_cancle));
        waitFor(() -> backend.order("3").status == 7);
        tab(orders, 1);
    }

    /**
     * On a shipped row the ids do not match their labels. tv_order_evalute opens logistics,
     * tv_order_cancle opens after-sale and tv_order_pay confirms receipt.
     */
    @Test
    public void shippedRowShowsLogisticsOpensAfterSaleAndConfirmsReceipt() {
        OrderActivity orders = orders();
        tab(orders, 3, 1);
        View row = row(orders, R.id.lv_order, 0);
        press(row.findViewById(R.id.tv_order_evalute));
        LogisticsActivity logistics = startNext(LogisticsActivity.class);
        waitFor(() -> text(logistics, R.id.express_company_tv).contains("SF1000000001"));
        assertEquals("订  单  号：" + backend.order("1").orderNum, text(logistics, R.id.express_status_tv));
        // The trace list must have one row per step the backend holds for this waybill.
        assertEquals(traceSteps("SF1000000001"), rows(logistics, R.id.traceRv));

        press(row.findViewById(R.id.tv_order_cancle));
        SaleActivity sale = startNext(SaleActivity.class);
        // The after-sale screen receives the whole row bean, and its id must be order 1.
        assertEquals(1, ((OrderListBean) sale.getIntent().getParcelableExtra("")).getId());

        press(row.findViewById(R.id.tv_order_pay));
        // Confirming moves order 1 to status 4, which takes it off the shipped tab, so the list
        // empties.
        waitFor(() -> backend.order("1").status == 4);
        waitFor(() -> rows(orders, R.id.lv_order) == 0);
    }

    /**
     * On a received row, evaluate opens with order id 2 and the first goods title. Buy-again sends
     * the goods to the confirm screen with their quantity of 2. The third button deletes by
     * setting isDel, which removes the row.
     */
    @Test
    public void receivedRowEvaluatesBuysAgainAndDeletes() {
        OrderActivity orders = orders();
        tab(orders, 4, 2);
        View row = row(orders, R.id.lv_order, 0);
        press(row.findViewById(R.id.tv_order_evalute));
        EvaluteAcivity evalute = startNext(EvaluteAcivity.class);
        assertEquals("2", evalute.getIntent().getStringExtra("orderId"));
        assertEquals("海南芒果", text(evalute, R.id.tv_goods_title));

        press(row.findViewById(R.id.tv_order_pay));
        SureOrderActivity sure = startNext(SureOrderActivity.class);
        ArrayList<TreeBean> goods = sure.getIntent().getParcelableArrayListExtra("");
        assertEquals(2, goods.get(0).getGoodsNum());
        waitFor(() -> text(sure, R.id.tv_all_money).equals("合计：￥70.00"));

        press(row.findViewById(R.id.tv_order_cancle));
        waitFor(() -> backend.order("2").isDel == 1);
        waitFor(() -> rows(orders, R.id.lv_order) == 0);
    }

    /**
     * The detail's bottom buttons change role with status. While shipped they are after-sale,
     * logistics and confirm; once confirmed (status 4) they become delete, evaluate and buy-again.
     * tv_goods_select_coupon opens the invoice view here.
     */
    @Test
    public void detailConfirmsReceiptAndShowsTheInvoice() {
        OrderActivity orders = orders();
        tab(orders, 3, 1);
        press(row(orders, R.id.lv_order, 0));
        OrderDetailActivity detail = startNext(OrderDetailActivity.class);
        assertEquals(backend.order("1").orderNum, msg(detail, R.id.tv_order_no));
        assertEquals("王小明", text(detail, R.id.tv_address_username));
        assertEquals("确认收货", text(detail, R.id.tv_goods_three));

        click(detail, R.id.tv_goods_one);
        startNext(SaleActivity.class);
        click(detail, R.id.tv_goods_two);
        startNext(LogisticsActivity.class);
        click(detail, R.id.tv_goods_three);
        // The third button is relabelled after confirming, so waiting on the label also waits for
        // the backend update checked next.
        waitFor(() -> text(detail, R.id.tv_goods_three).equals("再次购买"));
        assertEquals(4, backend.order("1").status);
        click(detail, R.id.tv_goods_two);
        assertEquals("1", startNext(EvaluteAcivity.class).getIntent().getStringExtra("orderId"));
        click(detail, R.id.tv_goods_three);
        startNext(SureOrderActivity.class);

        click(detail, R.id.tv_goods_select_coupon);
        SeeInvoiceActivity invoice = startNext(SeeInvoiceActivity.class);
        assertEquals("查看发票", text(invoice, R.id.tv_title_center));

        // Delete finishes the detail screen and flags isDel, and the list behind it must drop the
        // row too.
        click(detail, R.id.tv_goods_one);
        waitFor(detail::isFinishing);
        assertEquals(1, backend.order("1").isDel);
        waitFor(() -> rows(orders, R.id.lv_order) == 0);
    }

    /**
     * A pending order's detail shows unpaid, the coupon-reduced total and a pay button. The first
     * button cancels, which finishes the screen and sets status 7.
     */
    @Test
    public void detailCancelsAPendingOrder() {
        couponOnOrder3();
        OrderActivity orders = orders();
        press(row(orders, R.id.lv_order, 0));
        OrderDetailActivity detail = startNext(OrderDetailActivity.class);
        assertEquals("未支付", msg(detail, R.id.tv_pay_style));
        assertEquals("共1件商品 合计：￥42.90", text(detail, R.id.tv_goods_all_money));
        assertEquals("付款", text(detail, R.id.tv_goods_three));
        click(detail, R.id.tv_goods_three);
        PayStyleActivity pay = startNext(PayStyleActivity.class);
        assertEquals("3", pay.getIntent().getStringExtra(""));
        assertEquals("￥42.90", text(pay, R.id.tv_pay_allMoney));
        click(detail, R.id.tv_goods_one);
        waitFor(detail::isFinishing);
        assertEquals(7, backend.order("3").status);
    }

    @Test
    public void afterSaleListShowsOrdersInAfterSale() {
        startApp(PHONE);
        // Set after startApp but before the sale list opens, so the list's first fetch sees order
        // 1 in after-sale status 6.
        backend.order("1").status = 6;
        SaleListActivity sales = fromMy(R.id.tv_sale, SaleListActivity.class);
        View row = row(sales, R.id.lv_order, 0);
        assertEquals(1, rows(sales, R.id.lv_order));
        // After-sale rows hide the pay button, and the row itself still opens the order's detail.
        assertEquals(View.GONE, row.findViewById(R.id.tv_order_pay).getVisibility());
        press(row);
        assertEquals(backend.order("1").orderNum, msg(startNext(OrderDetailActivity.class), R.id.tv_order_no));
    }
}
