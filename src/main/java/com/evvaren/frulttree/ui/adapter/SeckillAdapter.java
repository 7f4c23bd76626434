/*
 * Renders one rush-purchase goods row: logo loaded through GlideUtils, name, description, and a
 * styled member price line. Tapping the row opens GoodsActivity with the item and type 1. Items
 * arrive as Object and are cast to GoodsListBean, whose getGoods() result feeds four of the views.
 */
package com.evvaren.frulttree.ui.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.goods.GoodsListBean;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

/**
 * 描述: 抢购的adapter
 */
public class SeckillAdapter extends BaseQuickAdapter {


    public SeckillAdapter() {
        super(R.layout.adapter_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        GoodsListBean item = (GoodsListBean) o;
        ShapeImageView imageView = helper.getView(R.id.iv_item_logo);
        GlideUtils.load(mContext,imageView,item.getGoods().getGoodsLog());
        helper.setText(R.id.tv_shop_name,item.getGoods().getGoodsName());
        helper.setText(R.id.tv_shop_des,item.getGoods().getGoodsDesc());

        // Builds the text from the prefix, the getMoney amount, a slash, the sale amount and 斤;
        // for example, ￥12.5 and 5 give 会员价:￥12.5/5斤.
        String money = String.format("会员价:%s/%s斤", MyUtils.getMoney(mContext, item.getNewPrice()), item.getGoods().getSaleAmount());
        SpannableString spannableString = new SpannableString(money);
        // Digits between ￥ and the slash grow to 1.4x, the slash and unit shrink to 0.8x, and ￥
        // through the digits turn yellow; this needs both ￥ and / present, with ￥ first.
        spannableString.setSpan(new RelativeSizeSpan(1.4f), money.indexOf("￥") + 1, money.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), money.indexOf("/"), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow)), money.indexOf("￥"), money.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_single_price, spannableString);

        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The whole GoodsListBean is passed as a parcelable under goods, together with type 1.
            bundle.putParcelable("goods", item);
            bundle.putInt("type", 1);
            MyUtils.openActivity(mContext, GoodsActivity.class, bundle);
        });
    }
}
