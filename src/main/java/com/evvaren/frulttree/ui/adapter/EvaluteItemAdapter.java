/*
 * Lists purchased goods awaiting review, each row showing the first size entry's image and the
 * goods name, with a button that opens EvaluteAcivity. Each launch carries the goods bean and the
 * order id set through setOrder.
 */
package com.evvaren.frulttree.ui.adapter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.ui.activity.order.EvaluteAcivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

/**
 * 我的评价
 */
public class EvaluteItemAdapter extends BaseQuickAdapter {

    /**
     * Shared by all rows and read when the button is tapped, not when the row is bound, so a later
     * setOrder changes subsequent launches.
     */
    private String order;

    public EvaluteItemAdapter() {
        super(R.layout.adapter_evalute_item);
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        TreeBean bean = (TreeBean) item;
        GlideUtils.load(mContext, (ShapeImageView) helper.getView(R.id.tv_goods_logo), bean.getGoodsSize().get(0).getGoodsImg());
        helper.setText(R.id.tv_goods_title, bean.getGoods().getGoodsName());

        // A new Bundle is built per tap, so each launch carries this row's bean together with the
        // current order id.
        helper.setOnClickListener(R.id.tv_goods_evalute, v -> {
            Bundle b = new Bundle();
            b.putParcelable("", bean);
            b.putString("orderId", order);
            MyUtils.openActivity(mContext, EvaluteAcivity.class, b);
        });
    }
}
