/*
 * Binds each tree listing to a list row: it loads the goods image, sets the name and description,
 * and builds a member-price label whose amount is enlarged and coloured yellow. The amount is the
 * tree's new price when the tree's type is 1, and the goods price otherwise. When the tree carries
 * sale-fruit data, the label also shows a quantity in jin. Tapping a row opens GoodsActivity with
 * the adapter-wide type and the tree itself as a parcelable.
 */
package com.cq.hifrult.ui.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.ui.activity.home.GoodsActivity;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.widget.ShapeImageView;

/**
 * 好果园种植园主页适配类
 */

public class HomeAdapter extends BaseQuickAdapter {
    /**
     * Adapter-wide value set by callers and read only when a row is tapped, where it is forwarded
     * to GoodsActivity under the key "type". It is separate from the per-tree type that picks the
     * price.
     */
    private int type =0;
    public HomeAdapter() {
        super(R.layout.adapter_home);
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
        GlideUtils.load(mContext,ivGoodsLog,tree.getGoods().getGoodsLog());
        helper.setText(R.id.tv_shop_name,tree.getGoods().getGoodsName());
        helper.setText(R.id.tv_shop_des,tree.getGoods().getGoodsDesc());
        if(tree.getSaleFruit() == null){
            String startStr = String.format("会员价:%s", MyUtils.getMoney(mContext,tree.getType() == 1?tree.getNewPrice():tree.getGoods().getGoodsPrice()));
            SpannableString span = new SpannableString(startStr);
            // Spans are placed relative to the first '￥' in the formatted text. If getMoney
            // returned "￥12.00", the text is "会员价:￥12.00" with '￥' at index 4, so indexes 5 to the
            // end are enlarged 1.4x and 4 to the end are coloured.
            span.setSpan(new RelativeSizeSpan(1.4f), startStr.indexOf("￥")+1, startStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.yellow)), startStr.indexOf("￥"), startStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_single_price,span);
        } else{
            String startStr = String.format("会员价:%s/%s斤", MyUtils.getMoney(mContext,tree.getType() == 1?tree.getNewPrice():tree.getGoods().getGoodsPrice()),tree.getSaleFruit().getFruitNum());
            SpannableString span = new SpannableString(startStr);
            span.setSpan(new RelativeSizeSpan(1.4f), startStr.indexOf("￥")+1, startStr.indexOf("/"),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.8f), startStr.indexOf("/"), startStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.yellow)), startStr.indexOf("￥"), startStr.indexOf("/"),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_single_price,span);
        }

        helper.itemView.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("type",type);
            bundle.putInt("",tree.getGoods().getId());
            bundle.putParcelable("goods",tree);
            MyUtils.openActivity(mContext, GoodsActivity.class,bundle);
        });
    }
}
