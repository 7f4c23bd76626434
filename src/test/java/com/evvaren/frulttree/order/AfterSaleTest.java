/*
 * Tests the after-sale screens. saleOfShippedOrder opens the order list, switches to tab 3, where
 * only order 1 is shown, and presses its after-sale button. The first test picks two reasons,
 * types text, adds two photos and checks what the backend stored. The second checks the refusal of
 * an empty form and the service phone. ApplySaleActivity and RefundActivity are started directly,
 * without an order.
 */
package com.evvaren.frulttree.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.order.ApplySaleActivity;
import com.evvaren.frulttree.ui.activity.order.OrderActivity;
import com.evvaren.frulttree.ui.activity.order.RefundActivity;
import com.evvaren.frulttree.ui.activity.order.SaleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Model.Order;

/** After-sale: SaleActivity from a shipped order; ApplySaleActivity and RefundActivity started on their own. */
public class AfterSaleTest extends OrderBase {

    private SaleActivity saleOfShippedOrder() {
        OrderActivity orders = orders();
        // Tab 3 lists only order 1, the shipped one.
        tab(orders, 3, 1);
        press(row(orders, R.id.lv_order, 0).findViewById(R.id.tv_order_cancle));
        return startNext(SaleActivity.class);
    }

    @Test
    public void appliesWithReasonsTextAndAnUploadedPhoto() throws Exception {
        SaleActivity sale = saleOfShippedOrder();
        GridView reasons = sale.findViewById(R.id.gv_refund_resion);
        // The grid is not laid out, so each reason's view is built straight from the adapter; the
        // reasons picked sit at positions 2 and 6.
        press(reasons.getAdapter().getView(2, null, reasons).findViewById(R.id.tv_label_name));
        press(reasons.getAdapter().getView(6, null, reasons).findViewById(R.id.tv_label_name));
        type(sale, R.id.et_refund_resion, "一半都坏了");
        byte[] photo = addPhoto(sale, R.id.gv_refund_phone);
        addPhoto(sale, R.id.gv_refund_phone);

        click(sale, R.id.tv_apply_sale);
        waitFor(sale::isFinishing);
        Order order = backend.order("1");
        // Applying moves the order from status 2, as the refusal test shows before any apply, to
        // 6.
        assertEquals(6, order.status);
        // The picked reasons are stored joined with a comma.
        assertEquals("水果烂了,有异味", order.returnDesc);
        assertEquals("一半都坏了", order.returnDescMore);
        String[] keys = order.returnImg.split(",");
        assertEquals(2, keys.length);                   // both picks are sent
        // Each photo is uploaded, and returnImg lists their keys separated by commas; the second
        // key's stored bytes equal the written file.
        assertArrayEquals(photo, backend.upload("image/" + keys[1]));
    }

    @Test
    public void needsAReasonOrTextAndDialsTheServicePhone() {
        SaleActivity sale = saleOfShippedOrder();
        click(sale, R.id.tv_apply_sale);
        assertEquals("请填写内容", lastToast());
        assertFalse(sale.isFinishing());
        // The refused apply leaves the order at status 2.
        assertEquals(2, backend.order("1").status);

        // The click repeats until one starts a dial intent carrying the service number.
        waitFor(() -> {
            click(sale, R.id.tv_call_phone);
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return dial != null && Intent.ACTION_DIAL.equals(dial.getAction())
                    && "tel:400-800-1234".equals(dial.getDataString());
        });
    }

    @Test
    public void applySaleChooserOpensTheAfterSaleScreen() {
        startApp(PHONE);
        ApplySaleActivity apply = start(ApplySaleActivity.class);
        assertEquals(3, rows(apply, R.id.lv_apply_sale));
        assertEquals("退货退款", text(row(apply, R.id.lv_apply_sale, 1), R.id.tv_apply_name));
        press(row(apply, R.id.lv_apply_sale, 1));
        // Row 1 passes 2 in the intent's "" extra to the after-sale screen.
        assertEquals(2, startNext(SaleActivity.class).getIntent().getIntExtra("", 0));
    }

    @Test
    public void refundScreenClosesAfterConfirming() {
        startApp(PHONE);
        RefundActivity refund = start(RefundActivity.class);
        click(refund, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_right).performClick();
        // Lets the confirm click run, so the screen finishes before the check.
        idle();
        assertTrue(refund.isFinishing());
    }
}
