/*
 * Binds each TreeBean to an adapter_home row: the logo image, the goods name and description, and
 * a member price whose amount is enlarged and tinted yellow. The price shown is the goods price,
 * or the item's new price when its type is 1. Items carrying a SaleFruit show the price per that
 * fruit number in 斤 instead. Tapping a row opens GoodsActivity with the adapter-wide type, the
 * goods id and the TreeBean itself.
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
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

public class HomeAdapter extends BaseQuickAdapter<TreeBean>
{
    /**
     * Adapter-wide flag copied into the GoodsActivity bundle. The click lambda reads it when the
     * row is tapped, not when it is bound, so a later setType call also changes what already-bound
     * rows send.
     */
    private int                    type = 0;

    public HomeAdapter() {
        super(R.layout.adapter_home);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override protected void convert(BaseViewHolder helper, TreeBean item) {
        ShapeImageView imageView = helper.getView(R.id.iv_item_logo);
        GlideUtils.load(mContext, imageView, item.getGoods().getGoodsLog());
        helper.setText(R.id.tv_shop_name, item.getGoods().getGoodsName());
        helper.setText(R.id.tv_shop_des, item.getGoods().getGoodsDesc());
        double goodsPrice = item.getGoods()
                                   .getGoodsPrice();
        if (item.getType() == 1)
        {//有特惠价
            goodsPrice = item.getNewPrice();
        }
        if (item.getSaleFruit() == null)
        {//普通价格
            // Spans are placed by the first ￥ in the text. Example: if getMoney gave "￥12.50",
            // price is "会员价:￥12.50" with ￥ at index 4. The 1.4x span then covers 5..10 (the digits
            // only), while the yellow span, starting at 4, also tints the sign.
            String price = String.format("会员价:%s", MyUtils.getMoney(mContext, goodsPrice));
            SpannableString spPrice = new SpannableString(price);
            spPrice.setSpan(new RelativeSizeSpan(1.4f),
                            price.indexOf("￥") + 1,
                            price.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow)),
                            price.indexOf("￥"),
                            price.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_single_price, spPrice);
        }
        else
        {//代卖价
            // The slash separates the amount from the quantity. Example: "会员价:￥12.50/5斤" has ￥ at
            // 4 and "/" at 10, so 5..10 is enlarged 1.4x and "/5斤" (10..13) shrinks to 0.8x. Only
            // the ￥ and the amount turn yellow.
            String price = String.format("会员价:%s/%s斤", MyUtils.getMoney(mContext, goodsPrice), item
                    .getSaleFruit()
                    .getFruitNum());
            SpannableString spPrice = new SpannableString(price);
            spPrice.setSpan(new RelativeSizeSpan(1.4f),
                            price.indexOf("￥") + 1,
                            price.indexOf("/"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spPrice.setSpan(new RelativeSizeSpan(0.8f),
                            price.indexOf("/"),
                            price.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow)),
                            price.indexOf("￥"),
                            price.indexOf("/"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_single_price, spPrice);
        }

        helper.itemView.setOnClickListener(v ->
        {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("", item.getGoods()
                                  .getId());
            bundle.putParcelable("goods", item);
            MyUtils.openActivity(mContext, GoodsActivity.class, bundle);
        });
    }
}
