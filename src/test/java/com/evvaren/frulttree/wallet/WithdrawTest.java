/*
 * Checks the withdraw screen for each account type against the backend seed: a balance of 500,
 * card id 1, Alipay id 2 and no WeChat account. apply types an amount and presses the button. A
 * successful request finishes the screen, deducts the amount and records a withdrawal that names
 * the account by bankId.
 */
package com.evvaren.frulttree.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.wallet.BankListActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BindWxActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.WithdrawActivity;

import org.junit.Test;

import standin.backend.Model.Bank;
import standin.backend.Model.Withdrawal;

/** Withdraw: the style dialog, the first account of the type, bind or pick one, apply. */
public class WithdrawTest extends WalletTest {

    private void apply(WithdrawActivity withdraw, String money) {
        type(withdraw, R.id.et_excharge_money, money);
        click(withdraw, R.id.btn_withdraw);
    }

    @Test
    public void withdrawToTheFirstBankCard() {
        WithdrawActivity withdraw = openWithdraw(R.id.tv_withdraw_bank);
        assertEquals("提现至银行卡账户", text(withdraw, R.id.tv_title_center));
        // The first card is preselected, with its bank name in the type field.
        assertEquals("招商银行", text(withdraw, R.id.tv_account_type));
        assertEquals("6225 **** **** 1234", text(withdraw, R.id.tv_account_no));
        assertEquals("我的余额 500.00", text(withdraw, R.id.tv_my_balance));
        apply(withdraw, "120.5");
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请提交成功", lastToast());
        // 500 − 120.5 leaves 379.5.
        assertEquals(379.5, backend.balance(PHONE), 0.001);
        Withdrawal w = backend.withdrawals(PHONE).get(0);
        assertEquals(1, w.bankId);
        assertEquals(120.5, w.money, 0.001);
    }

    @Test
    public void withdrawAllTakesTheWholeBalance() {
        WithdrawActivity withdraw = openWithdraw(R.id.tv_withdraw_alipay);
        assertEquals("13800000001", text(withdraw, R.id.tv_account_no));
        // tv_all_withdraw fills in the whole balance with two decimals. Withdrawing 500.00 empties
        // the balance and sends it to the Alipay account, id 2.
        click(withdraw, R.id.tv_all_withdraw);
        assertEquals("500.00", text(withdraw, R.id.et_excharge_money));
        click(withdraw, R.id.btn_withdraw);
        waitFor(withdraw::isFinishing);
        assertEquals(0, backend.balance(PHONE), 0.001);
        assertEquals(2, backend.withdrawals(PHONE).get(0).bankId);
    }

    @Test
    public void withdrawWithNoAccountAsksToBindOneFirst() {
        WithdrawActivity withdraw = openWithdraw(R.id.tv_withdraw_wechat);
        assertEquals("微信账户", text(withdraw, R.id.tv_account_type));
        assertEquals("点击绑定", text(withdraw, R.id.tv_account_no));
        apply(withdraw, "10");
        // With no account chosen, the request is refused before anything is recorded.
        assertEquals("请选择提现账户", lastToast());
        assertTrue(backend.withdrawals(PHONE).isEmpty());

        click(withdraw, R.id.select_account);
        BindWxActivity bind = startNext(BindWxActivity.class);
        type(bind, R.id.et_wx_name, "王小明");
        type(bind, R.id.et_wx_no, "wxid_wang");
        click(bind, R.id.btn_bind_wx);
        waitFor(bind::isFinishing);
        // A WeChat account is stored as type 2, with the account in accountNumber and the holder's
        // name in bankName.
        Bank wx = backend.banks(PHONE).stream().filter(b -> b.type == 2).findFirst().get();
        assertEquals("wxid_wang", wx.accountNumber);
        assertEquals("王小明", wx.bankName);

        // Handing the bind result back makes the withdraw screen reload and show the new account,
        // whose id the withdrawal then carries.
        returnResult(bind, withdraw);
        waitFor(() -> "wxid_wang".equals(text(withdraw, R.id.tv_account_no)));
        apply(withdraw, "10");
        waitFor(withdraw::isFinishing);
        assertEquals(wx.id, backend.withdrawals(PHONE).get(0).bankId);
    }

    @Test
    public void withdrawToAnotherCardPickedFromTheList() {
        Bank other = new Bank();
        other.id = 900;
        other.userId = 1;
        other.bankName = "工商银行";
        other.accountNumber = "6222020000005678";
        // The extra card, id 900, becomes the one the withdraw screen preselects: 6222020000005678
        // is shown as 6222 **** **** 5678.
        backend.state().banks.add(other);
        WithdrawActivity withdraw = openWithdraw(R.id.tv_withdraw_bank);
        assertEquals("6222 **** **** 5678", text(withdraw, R.id.tv_account_no));

        click(withdraw, R.id.select_account);
        BankListActivity list = startNext(BankListActivity.class);
        RecyclerView cards = list.findViewById(R.id.lv_bank);
        waitFor(() -> rows(cards) == 2);
        // In the list the seeded card comes second, in row 1.
        assertEquals("招商银行", rowText(cards, 1, R.id.tv_bind_type));
        // Picking a row hands that card back and closes the list. The withdraw screen then shows
        // the generic card label instead of the bank name.
        row(cards, 1, R.id.ll_bank).performClick();
        idle();
        assertTrue(list.isFinishing());
        assertEquals("银行卡账户", text(withdraw, R.id.tv_account_type));
        assertEquals("6225 **** **** 1234", text(withdraw, R.id.tv_account_no));

        apply(withdraw, "50");
        waitFor(withdraw::isFinishing);
        assertEquals(1, backend.withdrawals(PHONE).get(0).bankId);
    }

    @Test
    public void withdrawRefusesAnEmptyAmountAndMoreThanTheBalance() {
        WithdrawActivity withdraw = openWithdraw(R.id.tv_withdraw_bank);
        // An empty amount is refused at once, without waiting.
        click(withdraw, R.id.btn_withdraw);
        assertEquals("请输入提现金额", lastToast());
        apply(withdraw, "500.01");
        // 500.01 is one cent over the balance. The refusal arrives asynchronously, the screen
        // stays open and no withdrawal is recorded.
        waitFor(() -> "余额不足".equals(lastToast()));
        assertFalse(withdraw.isFinishing());
        assertEquals(500, backend.balance(PHONE), 0.001);
        assertTrue(backend.withdrawals(PHONE).isEmpty());
    }
}
