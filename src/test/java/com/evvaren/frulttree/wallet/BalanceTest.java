/*
 * Checks the balance screen and recharge. Tests enter Balance through openBalance, reach
 * ExchargeActivity from it, and read the framework DialogFragment that the recharge button shows
 * under tag "excharge". Picking a payment choice creates a top-up record, then the payment ends in
 * a failure toast, so the seeded balance of 500 never changes.
 */
package com.evvaren.frulttree.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.ExchargeDetailActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BalanceActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.ExchargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Model.TopUp;

/** Balance, recharge (top-up order, Alipay/WeChat, ends unpaid) and the static ExchargeDetail screen. */
public class BalanceTest extends WalletTest {

    @Test
    public void balanceFromTheMyTabShowsTheServersBalance() {
        // The balance is shown with ￥ and two decimals: 321.5 becomes ￥321.50.
        backend.setBalance(PHONE, 321.5);
        BalanceActivity balance = openBalance();
        waitFor(() -> "￥321.50".equals(text(balance, R.id.tv_balance_money)));
    }

    @Test
    public void rechargeMakesATopUpOrderThatEndsUnpaidByAlipayAndWechat() {
        BalanceActivity balance = openBalance();
        click(balance, R.id.tv_excharge);
        ExchargeActivity excharge = startNext(ExchargeActivity.class);
        assertEquals("我的余额 500.00", text(excharge, R.id.tv_my_balance));

        for (int choice : new int[]{R.id.tv_withdraw_alipay, R.id.tv_withdraw_wechat}) {
            // The count is taken per choice, so each round must add exactly one top-up.
            int before = backend.topUps(PHONE).size();
            type(excharge, R.id.et_excharge_money, "100");
            click(excharge, R.id.btn_excharge);
            waitFor(() -> excharge.getFragmentManager().findFragmentByTag("excharge") != null);
            DialogFragment style = (DialogFragment) excharge.getFragmentManager().findFragmentByTag("excharge");
            assertEquals("选择充值方式", ((TextView) style.getView().findViewById(R.id.tv_style)).getText().toString());
            style.getView().findViewById(choice).performClick();
            waitFor(() -> "充值失败".equals(lastToast()));
            assertEquals(before + 1, backend.topUps(PHONE).size());
            // Clearing toasts makes the next round wait for its own failure message instead of
            // matching this one.
            ShadowToast.reset();
        }
        // Both top-ups hold 100 and stay unpaid.
        for (TopUp t : backend.topUps(PHONE)) {
            assertEquals(100, t.money, 0.001);
            assertEquals(0, t.paid);
        }
        assertFalse(excharge.isFinishing());
        assertEquals(500, backend.balance(PHONE), 0.001);
    }

    @Test
    public void rechargeRefusesAnEmptyOrZeroAmount() {
        BalanceActivity balance = openBalance();
        click(balance, R.id.tv_excharge);
        ExchargeActivity excharge = startNext(ExchargeActivity.class);
        click(excharge, R.id.btn_excharge);
        assertEquals("请输入充值金额", lastToast());
        // The field turns a lone "." into "0.", which is still refused like an empty amount.
        type(excharge, R.id.et_excharge_money, ".");
        assertEquals("0.", text(excharge, R.id.et_excharge_money));
        click(excharge, R.id.btn_excharge);
        assertEquals("请输入充值金额", lastToast());
        assertTrue(backend.topUps(PHONE).isEmpty());
    }

    @Test
    public void exchargeDetailIsDeclaredAndStarts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchargeDetailActivity.class);
        // resolveActivity returns non-null only if the manifest declares the screen.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ExchargeDetailActivity detail = start(ExchargeDetailActivity.class, intent);
        assertEquals("兑换详情", text(detail, R.id.tv_title_center));
    }
}
