/*
 * Binds one fruit shipment row: the weight in jin and a status view whose text, colours and click
 * action follow the shipment status. At status 1 and 2, taps on that view go to the ClickListener
 * with the whole ExpressFruits item. At any non-zero status, tapping the row opens the logistics
 * screen with the take number as orderNo.
 */
package com.evvaren.frulttree.ui.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.frulttree.ExpressFruits;
import com.evvaren.frulttree.ui.activity.order.LogisticsActivity;
import com.evvaren.frulttree.utils.MyUtils;

/**
 * 发货的adapter
 */

public class SendItemAdapter extends BaseQuickAdapter {

    public SendItemAdapter() {
        super(R.layout.adapter_item_send);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        ExpressFruits item = (ExpressFruits) o;
        helper.setText(R.id.tv_send_count,item.getFruitNum()+"斤");
        // Statuses other than 0, 1 and 2 leave the status view unchanged.
        final TextView sureView = helper.getView(R.id.tv_fruit_sure);
        // Status 0 clears the click listener, so a recycled view does not keep one from an earlier row.
        if(item.getStatus()==0){
            sureView.setText("待发货");
            sureView.setOnClickListener(null);
            sureView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            sureView.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        }else if(item.getStatus()==1){
            // Only status 1 gets the green bordered drawable and green text; statuses 0 and 2 use
            // a white background with black text.
            sureView.setText("确认收货");
            sureView.setBackgroundResource(R.drawable.white_shape_green_5);
            sureView.setTextColor(ContextCompat.getColor(mContext,R.color.green));
            sureView.setOnClickListener(v -> clickListener.sureOrder(item));
        }else if(item.getStatus()==2){
            sureView.setText("已收货");
            sureView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            sureView.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            sureView.setOnClickListener(v -> clickListener.sureOrder(item));
        }

        // Row taps are cleared at status 0; otherwise the take number is checked at tap time, and
        // a null or empty one does nothing, since TextUtils.isEmpty covers both cases.
        if(item.getStatus()!=0){
            helper.itemView.setOnClickListener(v ->{
                if(TextUtils.isEmpty(item.getTakeNum())){
                    return;
                }
                Bundle bundle  = new Bundle();
                bundle.putString("orderNo",item.getTakeNum());//订单号
                MyUtils.openActivity(mContext, LogisticsActivity.class,bundle);
            });
        }else{
            helper.itemView.setOnClickListener(null);
        }
    }


    /**
     * Must be set before the status view is tapped on a row with status 1 or 2.
     */
    public ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Receives the whole ExpressFruits item rather than just an id.
     */
    public interface ClickListener{
        void sureOrder(ExpressFruits fruits);
    }
}
