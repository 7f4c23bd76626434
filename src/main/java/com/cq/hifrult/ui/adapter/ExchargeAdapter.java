/*
 * Binds Coupon items into exchange rows showing the name, discount, minimum spend and points cost.
 * Tapping a row hands its coupon to the OnClickListener set by the host.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.user.Coupon;


public class ExchargeAdapter extends BaseQuickAdapter {

    /**
     * Must be set before rows are tapped, since the row click calls it without a null check.
     */
    public OnClickListener onClickListener;

    public ExchargeAdapter() {
        super(R.layout.adapter_excharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Coupon coupon = (Coupon) item;
        helper.setText(R.id.tv_coupon_name, coupon.getCouponName());
        // The int casts drop fractions, so a discount of 5.5 shows as "5".
        helper.setText(R.id.tv_coupon_price, (int) coupon.getDiscount() + "");
        helper.setText(R.id.tv_coupon_condition, String.format("购满%s元可用满减券", (int)coupon.getFullPrice()));
        helper.setText(R.id.tv_coupon_score, coupon.getIntegral() + "");
        helper.itemView.setOnClickListener(view -> {
            onClickListener.onClick(coupon);
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback that receives the coupon of the tapped row.
     */
    public interface OnClickListener {

        void onClick(Coupon coupon);
    }
}
