/*
 * Checks BillActivity's two logs: Balance opens it on the money log and Score on the income log.
 * The list shows entries newest first, 15 to a page, and loadMore on the refresh layout fetches
 * the next page.
 */
package com.evvaren.frulttree.wallet;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.ScoreActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BalanceActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BillActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.WithdrawActivity;

import org.junit.Test;

import standin.backend.Model.MoneyLog;

/** Bills: type 1 the money log (from Balance), type 2 the income log (from Score), 15 a page. */
public class BillTest extends WalletTest {

    @Test
    public void moneyLogIsPagedAndShowsTheWithdrawal() {
        // Twenty old entries for user 1 make the money log run past one page.
        for (int i = 0; i < 20; i++) {
            MoneyLog m = new MoneyLog();
            m.id = 1000 + i;
            m.userId = 1;
            m.log = "旧账" + i;
            m.money = 1;
            m.publishTime = "2000-01-01 00:00:00";
            backend.state().moneyLogs.add(m);
        }
        BalanceActivity balance = openBalance();
        WithdrawActivity withdraw = openWithdraw(balance, R.id.tv_withdraw_bank);
        type(withdraw, R.id.et_excharge_money, "100");
        // The withdrawal of 100 becomes the newest entry, shown first as -100.00.
        click(withdraw, R.id.btn_withdraw);
        waitFor(withdraw::isFinishing);

        click(balance, R.id.tv_bill);
        BillActivity bill = startNext(BillActivity.class);
        assertEquals("账单", text(bill, R.id.tv_title_center));
        RecyclerView list = bill.findViewById(R.id.lv_bill);
        waitFor(() -> rows(list) == 15);
        assertEquals("提现到银行卡", rowText(list, 0, R.id.tv_bill_type));
        assertEquals("-100.00", rowText(list, 0, R.id.tv_bill_score));
        loadMore(bill.findViewById(R.id.smart_bill));
        // The second page brings 8 entries, fewer than 15, so the log holds 23 in all: the 20
        // added here, the withdrawal and two entries already in the backend.
        waitFor(() -> rows(list) == 23);
        assertEquals("旧账19", rowText(list, 3, R.id.tv_bill_type));
    }

    @Test
    public void incomeLogFromScoreShowsPoints() {
        login(PHONE);
        ScoreActivity score = start(ScoreActivity.class);
        click(score, R.id.tv_score_detail);
        BillActivity bill = startNext(BillActivity.class);
        assertEquals("明细", text(bill, R.id.tv_title_center));
        RecyclerView list = bill.findViewById(R.id.lv_bill);
        waitFor(() -> rows(list) == 1);
        assertEquals("购物赠送积分", rowText(list, 0, R.id.tv_bill_type));
        // Income is shown with a plus sign and no decimals.
        assertEquals("+2000", rowText(list, 0, R.id.tv_bill_score));
    }
}
