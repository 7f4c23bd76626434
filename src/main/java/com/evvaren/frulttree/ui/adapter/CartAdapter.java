/*
 * Renders shopping-cart rows from TreeBean items and turns select, increase, decrease and delete
 * taps into RxBus events. Every selection or quantity change mutates the bean in place. It then
 * posts an OrderBus carrying the full data list so a subscriber can recompute the order. Quantity
 * changes also post a CartBus giving the direction. Display, price and stock always come from the
 * first goods-size entry, and after each change the whole list is redrawn with
 * notifyDataSetChanged.
 */
package com.evvaren.frulttree.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.bus.CartBus;
import com.evvaren.frulttree.bus.DeleteBus;
import com.evvaren.frulttree.bus.OrderBus;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.ToastUtil;
import com.evvaren.frulttree.widget.ShapeImageView;

/**
 * 购物车
 */
public class CartAdapter extends BaseQuickAdapter {

    public CartAdapter() {
        super(R.layout.adapter_cart);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        TreeBean bean = (TreeBean) item;
        GlideUtils.load(mContext, (ShapeImageView) helper.getView(R.id.iv_shop_pic), bean.getGoodsSize().get(0).getGoodsImg());
        helper.setText(R.id.tv_shop_name, bean.getGoods().getGoodsName());
        helper.setText(R.id.tv_shop_explain, bean.getGoods().getGoodsDesc());
        // Builds "price/unit" text and splits it at the first slash. The price part is enlarged
        // 1.5x, and the slash and unit are coloured black. For example, a formatted price "12.00"
        // and size name "box" give "12.00/box" with "12.00" enlarged.
        String sprice = MyUtils.getMoney(mContext, bean.getGoodsSize().get(0).getPrice()) + "/" + bean.getGoodsSize().get(0).getSizeName();
        SpannableString spannableString = new SpannableString(sprice);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, sprice.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), sprice.indexOf("/"), sprice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_shop_pprice, spannableString);
        TextView tvBuyCount = helper.getView(R.id.tv_shop_count);
        tvBuyCount.setText(bean.getGoodsNum() + "");
        ImageView ivSelect = helper.getView(R.id.iv_selcet);
        ivSelect.setImageResource(bean.isCheck() ? R.mipmap.cb_cart_check : R.mipmap.cb_cart_uncheck);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivReduce = helper.getView(R.id.iv_reduce);
        // A new listener is made per view on each bind, tying it to this row's bean, so clicks act
        // on the item currently shown.
        ivSelect.setOnClickListener(new onListener(bean));
        ivReduce.setOnClickListener(new onListener(bean));
        ivAdd.setOnClickListener(new onListener(bean));

        // Deletion is only requested through DeleteBus; removing the item from the list is left to
        // the subscriber.
        helper.setOnClickListener(R.id.btn_delete, v -> RxBus.getDefault().post(new DeleteBus(bean)));
    }

    /**
     * Dispatches on the clicked view's id, so one class serves the select, reduce and add buttons.
     */
    private class onListener implements View.OnClickListener {
        private TreeBean bean;

        public onListener(TreeBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_selcet: // 选中效果
                    bean.setCheck(!bean.isCheck());
                    // Posted after the check flag flips, so subscribers read the new selection
                    // from getData().
                    RxBus.getDefault().post(new OrderBus(getData()));
                    notifyDataSetChanged();
                    break;
                case R.id.iv_reduce:
                    // Reducing at a quantity of 1 or less never reaches 0. It posts a DeleteBus
                    // for the item instead and leaves the quantity unchanged.
                    if (bean.getGoodsNum() <= 1) {
                        RxBus.getDefault().post(new DeleteBus(bean));
                        return;
                    }
                    bean.setGoodsNum(bean.getGoodsNum() - 1);
                    RxBus.getDefault().post(new OrderBus(getData()));
                    RxBus.getDefault().post(new CartBus(bean, false));
                    notifyDataSetChanged();
                    break;
                case R.id.iv_add:
                    // Adding stops once the quantity reaches the first size entry's stock, e.g.
                    // stock 5 and quantity 5 shows a toast and keeps 5. The CartBus flag is true
                    // for increases here and false for decreases above.
                    if (bean.getGoodsNum() >= bean.getGoodsSize().get(0).getStock()) {
                        ToastUtil.showShortToast("库存不足");
                        return;
                    }
                    bean.setGoodsNum(bean.getGoodsNum() + 1);
                    RxBus.getDefault().post(new OrderBus(getData()));
                    RxBus.getDefault().post(new CartBus(bean, true));
                    notifyDataSetChanged();
                    break;
            }
        }

    }

}
