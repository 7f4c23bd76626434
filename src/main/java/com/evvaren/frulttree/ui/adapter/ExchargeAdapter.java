/*
 * Lists coupons offered for exchange with their name, discount, minimum spend and integral cost.
 * Tapping anywhere on a row hands that coupon to the OnClickListener set on the adapter.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.Coupon;

/**
 * 我要兑换
 */
public class ExchargeAdapter extends BaseQuickAdapter {

    public OnClickListener onClickListener;

    public ExchargeAdapter() {
        super(R.layout.adapter_excharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        Coupon coupon = (Coupon) item;
        helper.setText(R.id.tv_coupon_name, coupon.getCouponName());
        // Discount and full price are truncated to int for display, while the integral cost is
        // shown as returned.
        helper.setText(R.id.tv_coupon_price, "" + (int) coupon.getDiscount());
        helper.setText(R.id.tv_coupon_condition, String.format("购满%s元可用满减券", (int) coupon.getFullPrice()));
        helper.setText(R.id.tv_coupon_score, "" + coupon.getIntegral());

        // The listener field is read at tap time, so setOnClickListener must be called before any
        // row is tapped.
        helper.itemView.setOnClickListener(v -> {
            onClickListener.onClick(coupon);
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(Coupon coupon);
    }
}
