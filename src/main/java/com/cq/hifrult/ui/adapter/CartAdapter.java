/*
 * Binds TreeBean cart items into rows with a picture, name, description, styled price, quantity
 * and a selection checkbox. Each row's checkbox, plus and minus buttons share one listener class
 * that changes the bean in place and then tells other screens through RxBus. OrderBus carries the
 * whole data list so totals can be recomputed, CartBus reports a single quantity change, and
 * DeleteBus asks for an item's removal. Every successful change calls notifyDataSetChanged so all
 * rows redraw from the mutated beans.
 */
package com.cq.hifrult.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bus.CartBus;
import com.cq.hifrult.bus.DeleteBus;
import com.cq.hifrult.bus.OrderBus;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.utils.ToastUtil;
import com.cq.hifrult.widget.ShapeImageView;


public class CartAdapter extends BaseQuickAdapter {


    public CartAdapter() {
        super(R.layout.adapter_cart);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object itm) {
        TreeBean tree = (TreeBean) itm;
        ShapeImageView view = holder.getView(R.id.iv_shop_pic);
        // Only the first goods size is used for the image, price and stock, so getGoodsSize must
        // hold at least one entry.
        GlideUtils.load(mContext, view, tree.getGoodsSize().get(0).getGoodsImg());
        holder.setText(R.id.tv_shop_name, tree.getGoods().getGoodsName());
        holder.setText(R.id.tv_shop_explain, tree.getGoods().getGoodsDesc());
        // Builds "price/sizeName"; the part before the first "/" is enlarged and the rest is drawn
        // black.
        String money = MyUtils.getMoney(mContext, tree.getGoodsSize().get(0).getPrice()) + "/"
                + tree.getGoodsSize().get(0).getSizeName();
        SpannableString spannableString = new SpannableString(money);
        // The span ends at the first "/", so a price text holding its own "/" would split early.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, money.indexOf("/"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)),
                money.indexOf("/"), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_shop_pprice, spannableString);
        TextView count = holder.getView(R.id.tv_shop_count);
        count.setText(tree.getGoodsNum() + "");
        ImageView select = holder.getView(R.id.iv_selcet);
        select.setImageResource(tree.isCheck() ? R.mipmap.cb_cart_check : R.mipmap.cb_cart_uncheck);
        ImageView select1 = holder.getView(R.id.iv_add);
        ImageView select2 = holder.getView(R.id.iv_reduce);
        // A fresh listener is created for each bind so it holds the bean of the current row;
        // onClick tells the three views apart by id.
        select.setOnClickListener(new onListener(tree));
        select2.setOnClickListener(new onListener(tree));
        select1.setOnClickListener(new onListener(tree));
        // Posts a removal request for the bean; the adapter itself does not remove the row.
        holder.setOnClickListener(R.id.btn_delete, view1 -> {
            RxBus.getDefault().post(new DeleteBus(tree));
        });
    }

    /**
     * Handles select, add and reduce clicks for one cart item by mutating its bean and
     * broadcasting the result.
     */
    private class onListener implements View.OnClickListener {

        private TreeBean bean;

        public onListener(TreeBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_selcet:
                    bean.setCheck(!bean.isCheck());
                    // The full list is posted so a listener can total every checked item, not just
                    // this one.
                    RxBus.getDefault().post(new OrderBus(getData()));
                    notifyDataSetChanged();
                    break;
                case R.id.iv_add:
                    // Quantity may not pass the first size's stock; at the limit a short toast is
                    // shown and nothing changes.
                    if (bean.getGoodsNum() >= bean.getGoodsSize().get(0).getStock()) {
                        ToastUtil.showShortToast("库存不足");
                        return;
                    }
                    bean.setGoodsNum(bean.getGoodsNum() + 1);
                    RxBus.getDefault().post(new OrderBus(getData()));
                    // true marks an increment; the reduce branch posts false.
                    RxBus.getDefault().post(new CartBus(bean, true));
                    notifyDataSetChanged();
                    break;
                case R.id.iv_reduce:
                    // Reducing below one removes the item instead
                    if (bean.getGoodsNum() <= 1) {
                        // Returns before OrderBus and notifyDataSetChanged, so the quantity stays
                        // at 1 and removal and redraw are left to the DeleteBus subscriber.
                        RxBus.getDefault().post(new DeleteBus(bean));
                        return;
                    }
                    bean.setGoodsNum(bean.getGoodsNum() - 1);
                    RxBus.getDefault().post(new OrderBus(getData()));
                    RxBus.getDefault().post(new CartBus(bean, false));
                    notifyDataSetChanged();
                    break;
            }
        }

    }

}
