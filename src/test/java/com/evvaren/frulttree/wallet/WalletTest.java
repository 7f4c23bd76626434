/*
 * Gives the wallet tests a way in and helpers for views. openBalance logs in, opens the my tab and
 * waits for its figure to load before entering Balance. openWithdraw goes from Balance through the
 * framework DialogFragment tagged "withdraw" to WithdrawActivity. Each step waits for loaded data
 * before the next click.
 */
package com.evvaren.frulttree.wallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BalanceActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.WithdrawActivity;

import org.robolectric.shadows.ShadowDialog;

/** The wallet's way in (the "my" tab's balance entry) and small view helpers. */
abstract class WalletTest extends AppTest {

    /** Logs user 1 in, opens the "my" tab and its balance entry: BalanceActivity with the user. */
    BalanceActivity openBalance() {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_my);
        TextView balance = main.findViewById(R.id.tv_blacnce_count);
        // The my tab shows "0元" until its data arrives; a change from that text marks the load as
        // done.
        waitFor(() -> !"0元".equals(balance.getText().toString()));
        click(main, R.id.ll_balance);
        return startNext(BalanceActivity.class);
    }

    /** Balance's withdraw button, then the choice (tv_withdraw_bank/alipay/wechat) in its dialog. */
    WithdrawActivity openWithdraw(int choice) {
        return openWithdraw(openBalance(), choice);
    }

    WithdrawActivity openWithdraw(BalanceActivity balance, int choice) {
        // Waits until the balance text is non-empty, which means Balance has finished loading
        // before the withdraw button is pressed.
        waitFor(() -> text(balance, R.id.tv_balance_money).length() > 0);
        click(balance, R.id.tv_withdraw);
        DialogFragment style = (DialogFragment) balance.getFragmentManager().findFragmentByTag("withdraw");
        assertNotNull(style);
        style.getView().findViewById(choice).performClick();
        idle();
        WithdrawActivity withdraw = startNext(WithdrawActivity.class);
        // The account field is filled either with the first account or with the bind placeholder,
        // so any text marks the load as done.
        waitFor(() -> text(withdraw, R.id.tv_account_no).length() > 0);
        return withdraw;
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity child, Activity parent) {
        // Unlike TreeTest.returnTo, this passes the result intent as it is, not through a Parcel.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Presses a button of the dialog shown last (ConfirmDialog). */
    static void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    static int rows(RecyclerView list) {
        // Returns -1 when there is no adapter, so a wait for any count, 0 included, cannot pass
        // before the list is set up.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** A view of a list row as it is shown (lays the list out first). */
    static View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }
}
