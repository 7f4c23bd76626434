/*
 * Binds DynamicBean entries into rows showing the user's nickname, the amount taken formatted into
 * a fixed template, and the publish time reduced to hours and minutes by DateUtils.getHHMM.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.frulttree.DynamicBean;
import com.cq.hifrult.utils.DateUtils;


public class DynamicAdapter extends BaseQuickAdapter {

    public DynamicAdapter() {
        super(R.layout.adapter_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        DynamicBean tree = (DynamicBean) item;
        holder.setText(R.id.tv_steal_name, tree.getUser().getNickName());
        holder.setText(R.id.tv_steal_weight, String.format("偷取%s斤", tree.getTakeNum()));
        holder.setText(R.id.tv_steal_time, DateUtils.getHHMM(tree.getPublishTime()));
    }

}
