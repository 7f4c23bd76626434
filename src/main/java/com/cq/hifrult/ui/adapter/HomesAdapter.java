/*
 * Binds each tree listing into a row with a square goods image sized from the screen width, the
 * goods title, and a member-price label whose amount is enlarged and coloured yellow. The amount
 * is the tree's new price when its type is 1, and the goods price otherwise. With sale-fruit data,
 * the label ends in a smaller "/N斤" quantity suffix. Tapping a row opens GoodsActivity with the
 * adapter's type field and the tree as a parcelable.
 */
package com.cq.hifrult.ui.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.ui.activity.home.GoodsActivity;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.widget.ShapeImageView;

public class HomesAdapter extends BaseQuickAdapter {

    /**
     * Forwarded to GoodsActivity under "type" on tap; stays 0 until setType is called.
     */
    private int type = 0;

    public HomesAdapter() {
        super(R.layout.adapter_homes);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final TreeBean tree = (TreeBean) item;
        ShapeImageView ivGoodsLog = helper.getView(R.id.iv_item_logo);
        GlideUtils.load(mContext, ivGoodsLog, tree.getGoods().getGoodsLog());
        helper.setText(R.id.tv_shop_name, tree.getGoods().getGoodsTitle());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Width and height get the same value, so the image is square. On a 1080 px screen where
        // 12 dp is 36 px, each side is (1080 - 36) / 2 = 522 px. New params are built on every
        // bind, replacing whatever the view had.
        params.width = (MyUtils.getScreenWith(mContext) - MyUtils.dip2px(mContext, 12)) / 2;
        params.height = (MyUtils.getScreenWith(mContext) - MyUtils.dip2px(mContext, 12)) / 2;
        ivGoodsLog.setLayoutParams(params);
        if (tree.getSaleFruit() == null) {
            String startStr = String.format("会员价:%s", MyUtils.getMoney(mContext, tree.getType() == 1 ? tree.getNewPrice() : tree.getGoods().getGoodsPrice()));
            SpannableString span = new SpannableString(startStr);
            span.setSpan(new RelativeSizeSpan(1.2f), startStr.indexOf("￥") + 1, startStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow)), startStr.indexOf("￥"), startStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_single_price, span);
        } else {

            String startStr = String.format("会员价:%s/%s斤", MyUtils.getMoney(mContext, tree.getType() == 1 ? tree.getNewPrice() : tree.getGoods().getGoodsPrice()), tree.getSaleFruit().getFruitNum());
            SpannableString span = new SpannableString(startStr);
            // Only the amount between '￥' and the first '/' is enlarged 1.2x and coloured, while
            // the "/N斤" tail from the slash to the end is shrunk to 0.8x.
            span.setSpan(new RelativeSizeSpan(1.2f), startStr.indexOf("￥") + 1, startStr.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.8f), startStr.indexOf("/"), startStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow)), startStr.indexOf("￥"), startStr.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_single_price, span);
        }

        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("", tree.getGoods().getId());
            bundle.putParcelable("goods", tree);
            MyUtils.openActivity(mContext, GoodsActivity.class, bundle);
        });
    }

}
