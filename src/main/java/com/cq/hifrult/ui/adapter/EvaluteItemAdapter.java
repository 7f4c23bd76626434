/*
 * Binds TreeBean goods from one order into rows with an image, a title and a review button.
 * Tapping the button opens EvaluteAcivity with the goods bean and the order id set on the adapter.
 */
package com.cq.hifrult.ui.adapter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.ui.activity.order.EvaluteAcivity;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.widget.ShapeImageView;

public class EvaluteItemAdapter extends BaseQuickAdapter {

    /**
     * Order id handed to the review screen; it is read when the button is tapped, so it must be
     * set before then.
     */
    private String order;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public EvaluteItemAdapter() {
        super(R.layout.adapter_evalute_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        TreeBean treeBean = (TreeBean) item;

        ShapeImageView view = holder.getView(R.id.tv_goods_logo);
        // Only the first goods size supplies the image, so the list must not be empty.
        GlideUtils.load(mContext, view, treeBean.getGoodsSize().get(0).getGoodsImg());
        holder.setText(R.id.tv_goods_title, treeBean.getGoods().getGoodsName());
        holder.setOnClickListener(R.id.tv_goods_evalute, v -> {
            Bundle bundle = new Bundle();
            // The bean goes in as a Parcelable and the order id under "orderId"; the review
            // activity must read these same keys.
            bundle.putParcelable("", treeBean);
            bundle.putString("orderId", order);
            MyUtils.openActivity(mContext, EvaluteAcivity.class, bundle);

        });
    }
}
