/*
 * Binds coupon items to rows showing the discount, the minimum spend, the coupon name and the
 * expiry date.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.Coupon;
import com.evvaren.frulttree.utils.DateUtils;

/**
 * 我的优惠卷
 */
public class CouponAdapter extends BaseQuickAdapter {


    public CouponAdapter() {
        super(R.layout.adapter_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Coupon coupon = (Coupon) item;
        // Discount and full price are cast to int, dropping fractions, so a discount of 5.5 shows
        // as 5. The expiry text comes from DateUtils.getYMD applied to the end time.
        helper.setText(R.id.tv_coupon_price, "" + (int) coupon.getDiscount());
        helper.setText(R.id.tv_coupon_condition, String.format("购满%s元可用满减券", (int) coupon.getFullPrice()));
        helper.setText(R.id.tv_coupon_name, "" + coupon.getCouponName());
        helper.setText(R.id.tv_coupon_time, String.format("有效期至%s", DateUtils.getYMD(coupon.getEndTime())));
    }
}
