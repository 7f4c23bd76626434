/*
 * Shows one DynamicResponse per row as a date header over a nested list. Each bind hands that
 * row's list to a new ItemChildDynamicAdapter, so the child list always matches the current item.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.frulttree.DynamicResponse;

public class ItemGroupDynamicAdapter extends BaseQuickAdapter<DynamicResponse> {

    public ItemGroupDynamicAdapter() {
        super(R.layout.item_dynamic_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicResponse item) {
        helper.setText(R.id.tv_dynamic_time,item.getDate());
        helper.setAdapter(R.id.lv_child_dymaic,new ItemChildDynamicAdapter(item.getList(),mContext));
    }
}
