/*
 * Binds each day of browsing history to a row with its date and a grid of the items seen that day,
 * fed by a FootItemAdapter created on every bind from that day's list.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.FootResponse;

/**
 * 我的足迹
 */
public class FootAdapter extends BaseQuickAdapter {

    public FootAdapter() {
        super(R.layout.adapter_foot);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        FootResponse footResponse = (FootResponse) item;
        helper.setText(R.id.tv_foot_time, footResponse.getDate());
        // A new grid adapter per bind keeps recycled rows from showing another day's items.
        helper.setAdapter(R.id.gv_foot, new FootItemAdapter(footResponse.getList(), mContext));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
