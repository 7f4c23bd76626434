/*
 * Fills adapter_homes rows from TreeBean items: the logo loads through GlideUtils, and the title
 * comes from the goods. The price line uses the goods price or, for item type 1, the item's new
 * price. It is either a plain member price or, when a SaleFruit is attached, a price per that
 * fruit number in 斤, with the amount enlarged and the ￥ and amount tinted yellow. A tap opens
 * GoodsActivity with a type, the goods id and the whole item.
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

/**
 * Same as HomeAdapter but for the adapter_homes layout: it shows the goods title with no
 * description, uses a smaller 1.2x amount, and sends type 0 for a tapped row without sale fruit.
 */
public class HomesAdapter extends BaseQuickAdapter<TreeBean>
{
    /**
     * Value set through setType and read on each tap, not at bind time. It only reaches
     * GoodsActivity for rows that have a SaleFruit.
     */
    private int                    type = 0;

    public HomesAdapter() {
        super(R.layout.adapter_homes);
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
        helper.setText(R.id.tv_shop_name, item.getGoods().getGoodsTitle());
        double goodsPrice = item.getGoods()
                                   .getGoodsPrice();
        if (item.getType() == 1)
        {//有特惠价
            goodsPrice = item.getNewPrice();
        }
        if (item.getSaleFruit() == null)
        {//普通价格
            // Example: if getMoney gave "￥8.00", price is "会员价:￥8.00". The ￥ sits at 4, so 1.2x
            // applies to 5..9 and yellow to 4..9.
            String price = String.format("会员价:%s", MyUtils.getMoney(mContext, goodsPrice));
            SpannableString spPrice = new SpannableString(price);
            spPrice.setSpan(new RelativeSizeSpan(1.2f),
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
            // indexOf("/") ends the enlarged and yellow spans at the slash. For "会员价:￥8.00/3斤", ￥
            // is at 4 and "/" at 9, so 5..9 is 1.2x, "/3斤" (9..12) is 0.8x, and 4..9 is yellow.
            String price = String.format("会员价:%s/%s斤", MyUtils.getMoney(mContext, goodsPrice), item
                    .getSaleFruit()
                    .getFruitNum());
            SpannableString spPrice = new SpannableString(price);
            spPrice.setSpan(new RelativeSizeSpan(1.2f),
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
            // Rows without SaleFruit send type 0 for this tap only; the adapter-wide field keeps
            // the value given by setType.
            int rowType = type;
            if (item.getSaleFruit() == null)
            {
                rowType = 0;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", rowType);
            // The goods id and the parcelled TreeBean go into the same bundle as rowType for
            // GoodsActivity to read.
            bundle.putInt("", item.getGoods()
                                  .getId());
            bundle.putParcelable("goods", item);
            MyUtils.openActivity(mContext, GoodsActivity.class, bundle);
        });
    }
}
