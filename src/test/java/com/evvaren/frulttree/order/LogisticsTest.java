/*
 * Follows a fruit from the "my" tab's fruit list to its detail screen and picks its shipped
 * express row. It then checks that the logistics screen opens by take number and shows one row for
 * each step of the backend's trace for that number.
 */
package com.evvaren.frulttree.order;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.FrultActivity;
import com.evvaren.frulttree.ui.activity.my.FruitDetailActivity;
import com.evvaren.frulttree.ui.activity.order.LogisticsActivity;

import org.junit.Test;

/** Logistics by take number, from a shipped fruit express (by order id: OrderListTest). */
public class LogisticsTest extends OrderBase {

    @Test
    public void tracesAFruitExpressByItsTakeNumber() {
        startApp(PHONE);
        FrultActivity fruits = fromMy(R.id.tv_fruit, FrultActivity.class);
        press(row(fruits, R.id.lv_frult, 0));
        FruitDetailActivity detail = startNext(FruitDetailActivity.class);
        waitFor(() -> rows(detail, R.id.lv_send) == 2);
        View shipped = row(detail, R.id.lv_send, 0);
        // The two express rows come in no fixed order; the shipped one is the row whose button
        // reads 确认收货.
        if (!text(shipped, R.id.tv_fruit_sure).equals("确认收货")) {
            shipped = row(detail, R.id.lv_send, 1);
        }
        press(shipped);
        LogisticsActivity logistics = startNext(LogisticsActivity.class);
        assertEquals("ZT3000000003", logistics.getIntent().getStringExtra("orderNo"));
        waitFor(() -> text(logistics, R.id.express_company_tv).equals("运  单  号：ZT3000000003"));
        // When opened by take number, the status line stays hidden.
        assertEquals(View.GONE, logistics.findViewById(R.id.express_status_tv).getVisibility());
        // traceSteps counts the backend's steps, so the expected count follows the data.
        assertEquals(traceSteps("ZT3000000003"), rows(logistics, R.id.traceRv));
    }
}
