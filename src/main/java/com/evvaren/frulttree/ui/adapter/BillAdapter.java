/*
 * Binds money-log entries to rows with their description, time and a signed amount. The type flag
 * chooses whether the amount column shows integral points or a money value formatted by MyUtils.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.MoneyLog;
import com.evvaren.frulttree.utils.MyUtils;

/**
 * 赏豆/积分明细
 */
public class BillAdapter extends BaseQuickAdapter {

    // 1 显示积分，其余显示金额
    private int type = 0;

    public BillAdapter() {
        super(R.layout.adapter_bill);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        MoneyLog moneyLog = (MoneyLog) item;
        helper.setText(R.id.tv_bill_type, moneyLog.getLog());
        helper.setText(R.id.tv_bill_time, moneyLog.getPublishTime());
        // An isAdd of 0 gets a minus sign and any other value a plus, e.g. isAdd 1 with integral
        // 20 shows "+20". Type is read at bind time, so changing it affects only rows bound
        // afterwards.
        if (type == 1) {
            helper.setText(R.id.tv_bill_score, (moneyLog.getIsAdd() == 0 ? "-" : "+") + moneyLog.getIntegral());
        } else {
            helper.setText(R.id.tv_bill_score, (moneyLog.getIsAdd() == 0 ? "-" : "+") + MyUtils.getMoneys(mContext, moneyLog.getMoney()));
        }
    }
}
