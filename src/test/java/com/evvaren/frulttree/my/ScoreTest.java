/*
 * Drives the points screen reached from the "my" tab and compares what it shows with the backend's
 * points, coupons and bill. openScore navigates to the screen, and exchange taps a coupon row and
 * confirms its dialog. The first test checks the deduction in the backend and then on screen, and
 * follows the bill link. The second lowers the balance before opening the screen, so the exchange
 * is refused.
 */
package com.evvaren.frulttree.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.ScoreActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BillActivity;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Points: coupons to exchange, an exchange (points for a coupon), the points bill. */
public class ScoreTest extends MyAreaTest {

    private ScoreActivity openScore() {
        MyFragment my = openMy(true);
        clickIn(my, R.id.ll_score);
        return startNext(ScoreActivity.class);
    }

    /** Taps the exchange row i and confirms. */
    private void exchange(ScoreActivity score, int i) {
        RecyclerView list = score.findViewById(R.id.lv_exchange);
        row(list, i).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_right).performClick();
        // Lets the main looper run, so the confirm click is handled before the caller starts
        // waiting for a toast.
        idle();
    }

    @Test
    public void exchangesPointsForACouponAndTheBillShowsIt() {
        ScoreActivity score = openScore();
        assertEquals("2000", text(score, R.id.tv_score));
        RecyclerView list = score.findViewById(R.id.lv_exchange);
        assertEquals("满50减5", textIn(row(list, 0), R.id.tv_coupon_name));
        assertEquals("100", textIn(row(list, 0), R.id.tv_coupon_score));
        assertEquals(3, list.getAdapter().getItemCount());

        exchange(score, 0);
        waitFor(() -> "领取成功".equals(lastToast()));
        // The backend is checked first: 2000 minus the 100 shown on row 0 gives 1900.
        assertEquals(1900, backend.points(PHONE));
        // The backend changes before the screen redraws its balance, so settle comes between the
        // two checks.
        settle();
        assertEquals("1900", text(score, R.id.tv_score));
        assertEquals(3, backend.coupons(PHONE).size());
        // The new coupon lands at index 2, after the two the user already holds (the refused test
        // counts 2 before any exchange).
        assertEquals(1, backend.coupons(PHONE).get(2).couponId);

        click(score, R.id.tv_score_detail);
        BillActivity bill = startNext(BillActivity.class);
        RecyclerView logs = bill.findViewById(R.id.lv_bill);
        assertEquals("兑换满50减5", textIn(row(logs, 0), R.id.tv_bill_type));
        assertEquals("-100", textIn(row(logs, 0), R.id.tv_bill_score));
        // The bill lists newest first: the -100 exchange sits above the earlier +2000.
        assertEquals("+2000", textIn(row(logs, 1), R.id.tv_bill_score));
    }

    @Test
    public void withTooFewPointsTheExchangeIsRefused() {
        // Points are set before the screen opens, so it starts from 150, which is less than row
        // 1's coupon costs.
        backend.setPoints(PHONE, 150);
        ScoreActivity score = openScore();
        exchange(score, 1);
        waitFor(() -> "积分不足".equals(lastToast()));
        assertEquals(150, backend.points(PHONE));
        // A refused exchange changes nothing: still 150 points and the user's 2 coupons.
        assertEquals(2, backend.coupons(PHONE).size());
    }
}
