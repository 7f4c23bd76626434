/*
 * Binds one order row: creation time, status text, delivery fee, a nested list of the ordered
 * goods, a total line, and up to three action buttons whose labels and actions depend on the order
 * status. convert fills the header fields and hands off to showBtn. showBtn turns each goods entry
 * into a TreeBean row for a GoodsItemAdapter and then wires the buttons. Button taps either open
 * another screen through MyUtils.openActivity or call the ClickListener, which must be set before
 * a button is tapped on a row with status 0, 2, 3, 4 or 5.
 */
package com.cq.hifrult.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.order.GoodsListBean;
import com.cq.hifrult.bean.order.OrderListBean;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bean.type.PayStatus;
import com.cq.hifrult.ui.activity.PayStyleActivity;
import com.cq.hifrult.ui.activity.my.EvaluteListActivity;
import com.cq.hifrult.ui.activity.order.EvaluteAcivity;
import com.cq.hifrult.ui.activity.order.LogisticsActivity;
import com.cq.hifrult.ui.activity.order.OrderDetailActivity;
import com.cq.hifrult.ui.activity.order.SaleActivity;
import com.cq.hifrult.ui.activity.order.SureOrderActivity;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.widget.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单的Adapter
 */

public class OrderAdapter extends BaseQuickAdapter {


    /**
     * Rows are inflated from adapter_order, and items come in as plain Objects.
     */
    public OrderAdapter() {
        super(R.layout.adapter_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // The cast throws ClassCastException if the data list holds anything but OrderListBean.
        final OrderListBean item = (OrderListBean) o;
        helper.setText(R.id.tv_order_time, item.getCreateTime());
        helper.setText(R.id.tv_order_status, PayStatus.getStatus(item.getStatus()));
        helper.setText(R.id.tv_express_price, String.format("邮费:%s", MyUtils.getMoney(mContext,item.getDistributionFee())));
        showBtn(helper, item);

        // Tapping the row opens the order detail screen and passes it the whole order.
        helper.itemView.setOnClickListener(v -> MyUtils.openActivity(mContext,OrderDetailActivity.class,item));
    }

    /**
     * Runs on every bind and reassigns every listener, so a recycled row never keeps handlers from
     * an earlier order.
     */
    private void showBtn(BaseViewHolder helper, final OrderListBean item) {
        List<TreeBean> list = new ArrayList<>();
        // Sum of quantities over all goods entries, shown as the piece count; for example, entries
        // of 2 and 3 give 5.
        int totalNum = 0;
        for (GoodsListBean bean : item.getGoodsList()) {
            totalNum += bean.getNum();
            TreeBean t = new TreeBean();
            t.setGoods(bean.getGoods());
            List<GoodsSizeBean> ts = new ArrayList<>();
            // When the order has special goods, each item's size price is set to the special
            // goods' new price before it is listed.
            if (item.getSpecialGoods() != null) {
                bean.getGoodsSize().setPrice(item.getSpecialGoods().getNewPrice());
            }
            // TreeBean holds sizes as a list, so the single ordered size is wrapped in a
            // one-element list.
            ts.add(bean.getGoodsSize());
            t.setGoodsSize(ts);
            t.setGoodsNum(bean.getNum());
            list.add(t);
        }
        ShowAllListView listView = helper.getView(R.id.lv_goods);
        listView.setAdapter(new GoodsItemAdapter(list, mContext));
        // Tapping a goods entry opens the same order detail as tapping the row.
        listView.setOnItemClickListener((parent, view, position, id) -> MyUtils.openActivity(mContext, OrderDetailActivity.class, item));

        // Total is delivery fee plus order price, the same sum that is later sent to the payment
        // screen; for example, fee 10 and price 50 give 60, which getMoney then formats.
        String text = String.format("共%s件 合计%s", totalNum, MyUtils.getMoney(mContext,item.getDistributionFee() + item.getOrderPrice()));

        SpannableString spannableString = new SpannableString(text);
        // Colour runs from ￥ to the end, and the 1.4x size starts one character after ￥, so only
        // the amount is enlarged; the getMoney text must contain ￥, since a start of -1 makes
        // setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow)), text.indexOf("￥"), text.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(1.4f), text.indexOf("￥") + 1, text.length(), 0);

        helper.setText(R.id.tv_goods_all_money, spannableString);

        // The first goods entry supplies the order id for every button action, so the goods list
        // must not be empty.
        GoodsListBean bean = item.getGoodsList().get(0);

        final TextView t1 = helper.getView(R.id.tv_order_cancle);
        final TextView t2 = helper.getView(R.id.tv_order_evalute);
        final TextView t3 = helper.getView(R.id.tv_order_pay);

        // Status 0 shows cancel and pay; 1 shows none; 2 and 3 show after-sale, logistics and
        // confirm receipt; 4 shows delete, review and buy again; 5 shows delete, logistics and buy
        // again; any other value hides all three.
        if (item.getStatus() == 0) {//待支付
            t1.setVisibility(View.VISIBLE);
            // Every branch sets the visibility of all three views, because recycled rows must not
            // keep visibility from a previous order.
            t2.setVisibility(View.GONE);
            t3.setVisibility(View.VISIBLE);
            t1.setText("取消订单");
            t3.setText("付款");
        } else if (item.getStatus() == 1) {
            t1.setVisibility(View.GONE);
            t2.setVisibility(View.GONE);
            t3.setVisibility(View.GONE);
        } else if (item.getStatus() == 2 || item.getStatus() == 3) {
            t1.setVisibility(View.VISIBLE);
            t2.setVisibility(View.VISIBLE);
            t3.setVisibility(View.VISIBLE);
            t1.setText("申请售后");
            t2.setText("查看物流");
            t3.setText("确认收货");
        } else if (item.getStatus() == 4) {
            t1.setVisibility(View.VISIBLE);
            t2.setVisibility(View.VISIBLE);
            t3.setVisibility(View.VISIBLE);
            t1.setText("删除订单");
            t2.setText("去评价");
            t3.setText("再次购买");
        } else if (item.getStatus() == 5) {
            t1.setVisibility(View.VISIBLE);
            t2.setVisibility(View.VISIBLE);
            t3.setVisibility(View.VISIBLE);
            t1.setText("删除订单");
            t2.setText("查看物流");
            t3.setText("再次购买");
        } else {
            t1.setVisibility(View.GONE);
            t2.setVisibility(View.GONE);
            t3.setVisibility(View.GONE);
        }


        //订单取消
        t1.setOnClickListener(v -> {
            // The handlers re-check the status with the same mapping as the labels; the views are
            // hidden at status 1 and unknown statuses, so no branch runs for them.
            if (item.getStatus() == 0) {//待支付
                // Cancel and delete are left to the ClickListener, which receives only the order
                // id.
                clickListener.cancle(bean.getOrderId());
            } else if (item.getStatus() == 2 || item.getStatus() == 3) {//申请售后
                MyUtils.openActivity(mContext, SaleActivity.class, item);
            } else if (item.getStatus() == 4 || item.getStatus() == 5) {//删除订单
                clickListener.delete(bean.getOrderId());
            }
        });

        //评价
        t2.setOnClickListener(v -> {
            // Statuses 2, 3 and 5 label this view as logistics, so all three open the logistics
            // screen with the item's order id and the order number under orderNo.
            if (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 5) {//查看物流
                Bundle bundle = new Bundle();
                bundle.putString("", bean.getOrderId());
                bundle.putString("orderNo", item.getOrderNum());
                MyUtils.openActivity(mContext, LogisticsActivity.class, bundle);
            } else if (item.getStatus() == 4) {//去评价
                // A single goods entry opens the one-item review screen, and several entries open
                // the list review screen; list is the TreeBean list built during this bind and
                // captured by the lambda.
                if (list.size() == 1) {//只有一个商品
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getGoodsList().get(0).getOrderId());
                    bundle.putParcelable("", list.get(0));
                    MyUtils.openActivity(mContext, EvaluteAcivity.class, bundle);
                } else if (list.size() > 1) {//多个商品
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getGoodsList().get(0).getOrderId());
                    // The cast holds because list was created as an ArrayList.
                    bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) list);
                    //多个商品的评论
                    MyUtils.openActivity(mContext, EvaluteListActivity.class, bundle);
                }
            }
        });

        //支付 去支付界面
        t3.setOnClickListener(v -> {
            // The payment screen gets the order id and, under data, the same fee-plus-price total
            // shown in the row.
            if (item.getStatus() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("", bean.getOrderId());//订单的ID
                bundle.putDouble("data", item.getDistributionFee() + item.getOrderPrice());
                MyUtils.openActivity(mContext, PayStyleActivity.class, bundle);
            } else if (item.getStatus() == 2 || item.getStatus() == 3) {
                // Confirming receipt is delegated to the ClickListener with the order id.
                clickListener.sureOrder(bean.getOrderId());
            } else if (item.getStatus() == 4 || item.getStatus() == 5) {
                // Buy again builds a fresh TreeBean list from the goods entries (quantity, goods,
                // one-element size list) and passes it to the order confirmation screen.
                List<TreeBean> treeBeen = new ArrayList<>();
                for (GoodsListBean bean1 : item.getGoodsList()) {
                    TreeBean t = new TreeBean();
                    t.setGoodsNum(bean1.getNum());
                    t.setGoods(bean1.getGoods());
                    List<GoodsSizeBean> ts = new ArrayList<>();
                    ts.add(bean1.getGoodsSize());
                    t.setGoodsSize(ts);
                    treeBeen.add(t);
                }

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) treeBeen);
                MyUtils.openActivity(mContext, SureOrderActivity.class, bundle);
            }
        });
    }

    /**
     * Public and null until assigned, either directly or through setClickListener.
     */
    public ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each method receives the order id taken from the order's first goods entry.
     */
    public interface ClickListener {
        void cancle(String orderId);
        void delete(String orderId);
        void sureOrder(String orderId);
    }
}
