/*
 * Binds steal-record items to rows with the taker's nickname, the amount taken and the publish
 * time formatted by DateUtils.getHHMM.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.frulttree.DynamicBean;
import com.evvaren.frulttree.utils.DateUtils;

/**
 * 偷取记录
 */
public class DynamicAdapter extends BaseQuickAdapter {

    public DynamicAdapter() {
        super(R.layout.adapter_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        DynamicBean bean = (DynamicBean) item;
        helper.setText(R.id.tv_steal_name, bean.getUser().getNickName());
        // The take amount is inserted with %s, so it is printed in its string form ahead of the
        // unit text.
        helper.setText(R.id.tv_steal_weight, String.format("偷取%s斤",bean.getTakeNum()));
        helper.setText(R.id.tv_steal_time, DateUtils.getHHMM(bean.getPublishTime()));
    }
}
