/*
 * Renders ApplySaleBean rows with a logo, name and resion text. Tapping a row opens SaleActivity
 * through MyUtils.openActivity, passing the item's getType value.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.order.ApplySaleBean;
import com.evvaren.frulttree.ui.activity.order.SaleActivity;
import com.evvaren.frulttree.utils.MyUtils;

public class ApplySaleAdapter extends BaseQuickAdapter<ApplySaleBean> {
    public ApplySaleAdapter() {
        super(R.layout.adapter_apply_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplySaleBean item) {
        // getLogo is used as a drawable resource id, not a URL.
        helper.setImageResource(R.id.iv_apply_logo, item.getLogo());
        helper.setText(R.id.tv_apply_name, item.getName());
        helper.setText(R.id.tv_apply_resion, item.getResion());
        helper.itemView.setOnClickListener(view -> {
            MyUtils.openActivity(mContext, SaleActivity.class, item.getType());
        });
    }
}
