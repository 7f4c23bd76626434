/*
 * Binds TreeBean items, typed so no cast is needed, into rows showing the goods image, name,
 * description and a member-price label. The label's amount is the tree's new price when the tree's
 * type is 1, and the goods price otherwise; it is enlarged 1.4x and coloured yellow. When the tree
 * has sale-fruit data, a quantity suffix in jin follows at 0.8x size. Tapping a row opens
 * GoodsActivity with the adapter's type and the tree as a parcelable.
 */
package com.evvaren.frulttree.ui.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

/**
 * 好果园种植园主页适配类
 */

public class HomeItemAdapter extends BaseQuickAdapter<TreeBean> {
    /**
     * Read inside the click listener at tap time, so changing it affects later taps on rows
     * already bound without rebinding them.
     */
    private int type =0;
    public HomeItemAdapter() {
        super(R.layout.adapter_home_item);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreeBean item) {
        final TreeBean tree = item;
        ShapeImageView ivGoodsLog = helper.getView(R.id.iv_item_logo);
        GlideUtils.load(mContext,ivGoodsLog,tree.getGoods().getGoodsLog());
        helper.setText(R.id.tv_shop_name,tree.getGoods().getGoodsName());
        helper.setText(R.id.tv_shop_des,tree.getGoods().getGoodsDesc());

        if(tree.getSaleFruit() == null){
            String startStr = String.format("会员价:%s", MyUtils.getMoney(mContext,tree.getType() == 1?tree.getNewPrice():tree.getGoods().getGoodsPrice()));
            SpannableString span = new SpannableString(startStr);
            span.setSpan(new RelativeSizeSpan(1.4f), startStr.indexOf("￥")+1, startStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.yellow)), startStr.indexOf("￥"), startStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_single_price,span);
        } else{
            String startStr = String.format("会员价:%s/%s斤", MyUtils.getMoney(mContext,tree.getType() == 1?tree.getNewPrice():tree.getGoods().getGoodsPrice()),tree.getSaleFruit().getFruitNum());
            SpannableString span = new SpannableString(startStr);
            // With getMoney giving "￥8.50" and a fruit number of 5, the text is "会员价:￥8.50/5斤"
            // with '￥' at 4 and '/' at 9. Indexes 5 to 9 are enlarged, 4 to 9 are coloured, and 9
            // to the end is shrunk.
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
