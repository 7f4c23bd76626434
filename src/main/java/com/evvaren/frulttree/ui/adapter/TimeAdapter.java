/*
 * Renders one time slot: the start time as HH:MM, a status that DateUtils computes from the
 * current, start and end times, and colours that follow isCheck.
 */
package com.evvaren.frulttree.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.goods.SeckillBean;
import com.evvaren.frulttree.utils.DateUtils;

/**
 * 描述: 时间adapter
 */
public class TimeAdapter extends BaseQuickAdapter {

    public TimeAdapter() {
        super(R.layout.adapter_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        SeckillBean item = (SeckillBean) o;
        helper.setText(R.id.tv_time, DateUtils.getHHMM(item.getStartTime()));//设置时间
        helper.setText(R.id.tv_status,DateUtils.getTimeStutus(item.getNowTime(),item.getStartTime(),item.getEndTime()));//设置状态
        // Checked slots get a green background with white text, and unchecked ones get white with
        // black time and grey status; all are set on each bind so recycled rows reset.
        helper.setBackgroundColor(R.id.ll_time, ContextCompat.getColor(mContext,item.isCheck()? R.color.green:R.color.white));
        helper.setTextColor(R.id.tv_time,ContextCompat.getColor(mContext,item.isCheck()? R.color.white:R.color.black));
        helper.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,!item.isCheck()? R.color.grey:R.color.white));
    }
}
