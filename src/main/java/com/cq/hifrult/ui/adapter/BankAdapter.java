/*
 * Binds BankBean items into rows of bank accounts, each showing the bank name and the account
 * number inside a swipe-menu layout. Tapping the delete button posts a DelBankBus carrying the
 * account id on RxBus. Tapping the row posts the bean itself on the bus and finishes the hosting
 * activity, so a subscriber elsewhere receives the chosen account.
 */
package com.cq.hifrult.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.account.BankBean;
import com.cq.hifrult.bus.DelBankBus;
import com.cq.hifrult.utils.RxBus;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;


public class BankAdapter extends BaseQuickAdapter {

    /**
     * When true, every row bound afterwards closes its swipe menu, so menus left open on recycled
     * views snap shut; rows already on screen change only when rebound.
     */
    private boolean recover = false;

    public boolean isRecover() {
        return recover;
    }

    public void setRecover(boolean recover) {
        this.recover = recover;
    }

    public BankAdapter() {
        super(R.layout.adapter_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BankBean bank = (BankBean) item;
        helper.setText(R.id.tv_bind_type, bank.getBankName());
        // For example, "6222021234567890" is shown as "6222 **** **** 7890", while a number
        // shorter than eight characters is shown unmasked.
        String number = bank.getAccountNumber();
        // Mask the account number, keeping only the first and last four digits
        helper.setText(R.id.tv_bank_no, number.length()>=8?number.substring(0,4) + " **** **** "+
                number.substring(number.length()-4,number.length()):number);
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe);
        if(recover)
        swipeMenuLayout.smoothClose();
        helper.setOnClickListener(R.id.btn_delete, view -> {
            RxBus.getDefault().post(new DelBankBus(bank.getId()));
        });
        helper.setOnClickListener(R.id.ll_bank, view -> {
            // mContext is cast to Activity, so the adapter must be attached from an Activity
            // context.
            RxBus.getDefault().post(bank);
            ((Activity) mContext).finish();
        });
    }
}
