/*
 * Shows one row per date group, with the group's date above a nested list of that group's steal
 * events.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.frulttree.DynamicResponse;

/**
 * 树塘动态列表-主项
 */

public class ItemGroupDynamicAdapter extends BaseQuickAdapter{

    public ItemGroupDynamicAdapter() {
        super(R.layout.item_dynamic_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        DynamicResponse response = (DynamicResponse) item;
        helper.setText(R.id.tv_dynamic_time,response.getDate());
        // A new child adapter wrapping this group's list is built on every bind of the row.
        helper.setAdapter(R.id.lv_child_dymaic,new ItemChildDynamicAdapter(response.getList(),mContext));
    }
}
