/*
 * Binds each bank card item to a row showing the bank name and a masked account number, inside a
 * swipe layout whose delete button posts a removal event carrying the card id on the RxBus.
 * Tapping the card row posts the card itself and finishes the hosting screen, so the list works as
 * a picker. The recover flag decides whether open swipe menus are closed when rows are rebound.
 */
package com.evvaren.frulttree.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.account.BankBean;
import com.evvaren.frulttree.bus.DelBankBus;
import com.evvaren.frulttree.utils.RxBus;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 我的银行卡管理
 */
public class BankAdapter extends BaseQuickAdapter {

    /**
     * When true, every rebind smooth-closes the row's swipe menu, so a menu left open does not
     * survive a refresh.
     */
    private boolean recover = false;
    public BankAdapter() {
        super(R.layout.adapter_bank);
    }

    public boolean isRecover() {
        return recover;
    }

    public void setRecover(boolean recover) {
        this.recover = recover;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        BankBean bean = (BankBean) item;
        helper.setText(R.id.tv_bind_type, bean.getBankName());
        String accountNumber = bean.getAccountNumber();
        // Numbers of 8 or more characters keep their first and last four, e.g. "6222001234567890"
        // becomes "6222 **** **** 7890". Shorter numbers are shown whole.
        helper.setText(R.id.tv_bank_no, accountNumber.length() >= 8 ? accountNumber.substring(0, 4) + " **** **** " + accountNumber.substring(accountNumber.length() - 4, accountNumber.length()) : accountNumber);
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe);
        if (recover) {
            swipeMenuLayout.smoothClose();
        }
        helper.setOnClickListener(R.id.btn_delete, v -> RxBus.getDefault().post(new DelBankBus(bean.getId())));
        helper.setOnClickListener(R.id.ll_bank, v -> {
            // The context is cast to Activity here, so the adapter must be attached in an Activity
            // context.
            RxBus.getDefault().post(bean);
            ((Activity) mContext).finish();
        });
    }
}
