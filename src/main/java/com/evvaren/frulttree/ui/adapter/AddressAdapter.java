/*
 * Lists addresses for picking. Each row shows the joined address plus name and phone. The edit
 * icon opens EditAddressActivity with isAdd false and the address as a parcelable extra. Tapping
 * the row posts the address on the RxBus default instance and finishes the host.
 */
package com.evvaren.frulttree.ui.adapter;

import android.app.Activity;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.AddressBean;
import com.evvaren.frulttree.ui.activity.order.EditAddressActivity;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;

public class AddressAdapter extends BaseQuickAdapter {
    public AddressAdapter() {
        super(R.layout.adapter_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // The adapter is raw, so each item is cast; an item that is not an AddressBean throws
        // ClassCastException.
        AddressBean bean = (AddressBean) o;
        // Province, city, area and street parts are joined with no separator.
        holder.setText(R.id.tv_item_address, bean.getProvinceName()
                + bean.getCityName()
                + bean.getAreaName()
                + bean.getAddress());
        holder.setText(R.id.tv_item_phone, bean.getName() + " " + bean.getPhone());
        holder.setOnClickListener(R.id.iv_item_edit, v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdd", false);
            bundle.putParcelable("", bean);
            MyUtils.openActivity(mContext, EditAddressActivity.class, bundle);
        });
        holder.itemView.setOnClickListener(v -> {
            RxBus.getDefault().post(bean);
            ((Activity) mContext).finish();
        });
    }
}
