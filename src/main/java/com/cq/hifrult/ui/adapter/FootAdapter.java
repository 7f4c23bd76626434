/*
 * Binds FootResponse entries into sections, each showing a date above a grid filled by a nested
 * FootItemAdapter built from that entry's list.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.user.FootResponse;


public class FootAdapter extends BaseQuickAdapter {

    public FootAdapter() {
        super(R.layout.adapter_foot);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        FootResponse foot = (FootResponse) item;
        helper.setText(R.id.tv_foot_time, foot.getDate());
        // A new grid adapter is created on every bind, so recycled rows always show the current
        // entry's list.
        helper.setAdapter(R.id.gv_foot, new FootItemAdapter(foot.getList(), mContext));
    }


    @Override
    public int getItemCount() {
        // Returns the base class count unchanged.
        return super.getItemCount();
    }
}
