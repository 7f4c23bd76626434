/*
 * Binds MoneyLog entries into bill rows that show the log text, the publish time and a signed
 * amount. The type field, read on each bind, decides whether the amount is shown as points or as
 * money formatted by MyUtils.getMoneys.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.user.MoneyLog;
import com.cq.hifrult.utils.MyUtils;


public class BillAdapter extends BaseQuickAdapter {

    /**
     * 1 shows points from getIntegral; any other value shows money from getMoney.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BillAdapter() {
        super(R.layout.adapter_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MoneyLog bill = (MoneyLog) item;
        helper.setText(R.id.tv_bill_type, bill.getLog());
        helper.setText(R.id.tv_bill_time, bill.getPublishTime());
        if (type == 1) {

            // isAdd 0 gives a "-" prefix and any other value gives "+"; for example isAdd 0 with
            // integral 50 shows "-50".
            helper.setText(R.id.tv_bill_score, (bill.getIsAdd() == 0 ? "-" : "+") + bill.getIntegral());
        } else {

            helper.setText(R.id.tv_bill_score, (bill.getIsAdd() == 0 ? "-" : "+") + MyUtils.getMoneys(mContext, bill.getMoney()));
        }
    }

}
