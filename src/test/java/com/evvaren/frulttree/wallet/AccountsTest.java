/*
 * Covers the accounts a withdrawal can go to, reached through the withdraw screen's
 * select_account. Bank cards live in a list screen that adds through BindBankActivity and deletes
 * behind a confirm dialog. Alipay goes to a picker while an account is bound, and to the bind form
 * once none is. When a form or list finishes, returnResult feeds its result to the screen that
 * opened it, which reloads. The backend records type 0 for a card, 1 for Alipay and 2 for WeChat.
 */
package com.evvaren.frulttree.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.wallet.AmountListActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BankListActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BindAlipayActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BindBankActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BindWxActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.WithdrawActivity;

import org.junit.Test;

import standin.backend.Model.Bank;

/** Bank cards (list, add, delete) and Alipay/WeChat accounts (bind, pick, unbind), from Withdraw. */
public class AccountsTest extends WalletTest {

    @Test
    public void bankCardsAreListedAddedAndDeleted() {
        WithdrawActivity withdraw = openWithdraw(R.id.tv_withdraw_bank);
        click(withdraw, R.id.select_account);
        BankListActivity list = startNext(BankListActivity.class);
        RecyclerView cards = list.findViewById(R.id.lv_bank);
        waitFor(() -> rows(cards) == 1);
        // Cards show only the first and last four digits of the number.
        assertEquals("6225 **** **** 1234", rowText(cards, 0, R.id.tv_bank_no));

        click(list, R.id.tv_right);
        BindBankActivity bind = startNext(BindBankActivity.class);
        type(bind, R.id.et_account_name, "王小明");
        type(bind, R.id.et_bank_name, "建设银行");
        type(bind, R.id.et_bank_no, "6217 0000 9999");
        click(bind, R.id.btn_bind_bank);
        waitFor(bind::isFinishing);
        returnResult(bind, list);
        // After the reload the new card is listed first, in row 0.
        waitFor(() -> rows(cards) == 2);
        assertEquals("建设银行", rowText(cards, 0, R.id.tv_bind_type));
        Bank added = backend.banks(PHONE).stream().filter(b -> "建设银行".equals(b.bankName)).findFirst().get();
        assertEquals(0, added.type);
        assertEquals("王小明", added.name);

        // The left button dismisses without deleting: the backend still holds 3 accounts, the
        // seeded card and Alipay plus the card just added.
        row(cards, 0, R.id.btn_delete).performClick();
        idle();
        dialogClick(R.id.tv_confirm_left);
        assertEquals(3, backend.banks(PHONE).size());
        row(cards, 0, R.id.btn_delete).performClick();
        idle();
        // The right button deletes. The list drops back to 1 row, and the list sets RESULT_OK so
        // its opener knows to reload.
        dialogClick(R.id.tv_confirm_right);
        waitFor(() -> rows(cards) == 1);
        assertTrue(backend.banks(PHONE).stream().noneMatch(b -> b.id == added.id));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    @Test
    public void alipayAccountIsPickedUnboundAndBoundAgain() {
        WithdrawActivity withdraw = openWithdraw(R.id.tv_withdraw_alipay);
        click(withdraw, R.id.select_account);
        AmountListActivity amount = startNext(AmountListActivity.class);
        assertEquals("支付宝账户", text(amount, R.id.tv_title_center));
        waitFor(() -> "13800000001".equals(text(amount, R.id.tv_amount_no)));
        // While an Alipay account is bound, bind_amount hands it back to the withdraw screen and
        // closes the picker.
        click(amount, R.id.bind_amount);
        assertTrue(amount.isFinishing());
        assertEquals("支付宝账户", text(withdraw, R.id.tv_account_type));
        assertEquals("13800000001", text(withdraw, R.id.tv_account_no));

        click(withdraw, R.id.select_account);
        AmountListActivity again = startNext(AmountListActivity.class);
        waitFor(() -> "13800000001".equals(text(again, R.id.tv_amount_no)));
        click(again, R.id.tv_unbind);
        dialogClick(R.id.tv_confirm_right);
        waitFor(again::isFinishing);
        assertTrue(backend.banks(PHONE).stream().noneMatch(b -> b.type == 1));
        // Once the account is unbound, the withdraw screen shows the bind placeholder, and
        // select_account then opens the bind form.
        returnResult(again, withdraw);
        waitFor(() -> "点击绑定".equals(text(withdraw, R.id.tv_account_no)));

        click(withdraw, R.id.select_account);
        BindAlipayActivity bind = startNext(BindAlipayActivity.class);
        type(bind, R.id.et_alipay_name, "王小明");
        type(bind, R.id.et_alipay_no, "wang@example.com");
        click(bind, R.id.btn_bind_alipay);
        waitFor(bind::isFinishing);
        returnResult(bind, withdraw);
        waitFor(() -> "wang@example.com".equals(text(withdraw, R.id.tv_account_no)));
        // A newly bound Alipay account shows the holder's name in the type field and the account
        // in the number field.
        assertEquals("王小明", text(withdraw, R.id.tv_account_type));
    }

    @Test
    public void accountFormsLeftEmptyAreRefused() {
        login(PHONE);
        BindBankActivity bank = start(BindBankActivity.class);
        // Each press reports the first empty field in form order, so the fields are filled one at
        // a time.
        click(bank, R.id.btn_bind_bank);
        assertEquals("开户人姓名不能为空!", lastToast());
        type(bank, R.id.et_account_name, "王小明");
        click(bank, R.id.btn_bind_bank);
        assertEquals("开户银行不能为空!", lastToast());
        type(bank, R.id.et_bank_name, "建设银行");
        click(bank, R.id.btn_bind_bank);
        assertEquals("银行卡号不能为空!", lastToast());
        // This number is one digit shorter than the one accepted in
        // bankCardsAreListedAddedAndDeleted, and it is refused as malformed.
        type(bank, R.id.et_bank_no, "6217 0000 999");
        click(bank, R.id.btn_bind_bank);
        assertEquals("请输入正确的银行卡号!", lastToast());

        BindAlipayActivity alipay = start(BindAlipayActivity.class);
        click(alipay, R.id.btn_bind_alipay);
        assertEquals("请输入真实姓名", lastToast());
        type(alipay, R.id.et_alipay_name, "王小明");
        click(alipay, R.id.btn_bind_alipay);
        assertEquals("请输入支付宝账号", lastToast());

        BindWxActivity wx = start(BindWxActivity.class);
        type(wx, R.id.et_wx_name, "王小明");
        click(wx, R.id.btn_bind_wx);
        assertEquals("请输入微信账号", lastToast());
        // idle lets any queued request land; only the two seeded accounts may remain.
        idle();
        assertEquals(2, backend.banks(PHONE).size());
    }
}
