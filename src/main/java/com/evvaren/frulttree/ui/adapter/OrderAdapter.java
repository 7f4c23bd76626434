/*
 * Renders each OrderListBean as an order card: creation time, a status label from PayStatus,
 * postage, a nested list of its goods, and the total quantity with the real pay amount. It also
 * shows up to three action buttons chosen by status. convert fills the header and delegates to
 * showBtn, which turns every goods entry into a TreeBean for the nested GoodsItemAdapter and the
 * evaluate flow, then sets button labels and click handlers. Taps either open order, after-sale,
 * logistics, evaluation, payment or confirm-order screens directly, or go back to the hosting
 * screen through ClickListener with the first goods entry's order ID.
 */
package com.evvaren.frulttree.ui.adapter;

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
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.order.GoodsListBean;
import com.evvaren.frulttree.bean.order.OrderListBean;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.bean.type.PayStatus;
import com.evvaren.frulttree.ui.activity.PayStyleActivity;
import com.evvaren.frulttree.ui.activity.my.EvaluteListActivity;
import com.evvaren.frulttree.ui.activity.order.EvaluteAcivity;
import com.evvaren.frulttree.ui.activity.order.LogisticsActivity;
import com.evvaren.frulttree.ui.activity.order.OrderDetailActivity;
import com.evvaren.frulttree.ui.activity.order.SaleActivity;
import com.evvaren.frulttree.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean> {

    /**
     * Receiver for cancel, delete and confirm-receipt taps. It must be set through
     * setClickListener before those buttons are tapped, since the handlers call it with no null
     * check.
     */
    public OrderAdapter.ClickListener clickListener;

    public OrderAdapter() {
        super(R.layout.adapter_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_order_time, item.getCreateTime());
        String status = PayStatus.getStatus(item.getStatus());
        helper.setText(R.id.tv_order_status, status);
        helper.setText(R.id.tv_express_price,
                       String.format("邮费:%s", MyUtils.getMoney(mContext, item.getDistributionFee())));
        showBtn(helper, item);//显示按钮
        helper.itemView.setOnClickListener(v ->
        {
            MyUtils.openActivity(mContext, OrderDetailActivity.class, item);
        });
    }

    /**
     * 显示按钮
     */
    private void showBtn(BaseViewHolder helper, OrderListBean item) {
        // goodsNum sums each entry's quantity for the 共N件 text. treeBeans holds one TreeBean per
        // entry, each with its goods, a single-element size list and its quantity.
        int goodsNum = 0;
        List<TreeBean> treeBeans = new ArrayList<>();
        for (GoodsListBean goodsListBean : item.getGoodsList()) {
            goodsNum += goodsListBean.getNum();
            TreeBean treeBean = new TreeBean();
            treeBean.setGoods(goodsListBean.getGoods());
            List<GoodsSizeBean> goodsSizes = new ArrayList<>();
            //若是特惠商品，则传入新的价格
            if (item.getSpecialGoods() != null)//是特惠商品
            {
                // Overwrites the price on the entry's GoodsSize with the special goods' new price,
                // so the TreeBean built from it carries the special price.
                goodsListBean.getGoodsSize()
                             .setPrice(item.getSpecialGoods()
                                           .getNewPrice());
            }
            goodsSizes.add(goodsListBean.getGoodsSize());
            treeBean.setGoodsSize(goodsSizes);
            treeBean.setGoodsNum(goodsListBean.getNum());
            treeBeans.add(treeBean);
        }
        ShowAllListView listView = helper.getView(R.id.lv_goods);
        listView.setAdapter(new GoodsItemAdapter(treeBeans, mContext));
        // The nested ListView takes taps on its own items, so it needs its own listener to reach
        // the same detail screen as the card click.
        listView.setOnItemClickListener((parent, view, position, id) ->
        {
            MyUtils.openActivity(mContext, OrderDetailActivity.class, item);
        });
        // Example: 3 items and a real pay shown by getMoney as "￥25.00" give "共3件 合计￥25.00". The ￥
        // is at 6, so the sign and amount are yellow from 6, and the amount alone is 1.4x from 7.
        String goodsPrice =
                String.format("共%s件 合计%s", goodsNum, MyUtils.getMoney(mContext, item.getRealPay()));
        SpannableString spPrice = new SpannableString(goodsPrice);
        spPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow)),
                        goodsPrice.indexOf("￥"),
                        goodsPrice.length(),
                        0);
        spPrice.setSpan(new RelativeSizeSpan(1.4f), goodsPrice.indexOf("￥") + 1, goodsPrice.length(), 0);
        helper.setText(R.id.tv_goods_all_money, spPrice);
        // Every action uses this first entry's order ID, so the order must have at least one goods
        // entry or get(0) throws.
        GoodsListBean goodsListBean = item.getGoodsList()
                                          .get(0);
        TextView tvCancle = helper.getView(R.id.tv_order_cancle);
        TextView tvEvalute = helper.getView(R.id.tv_order_evalute);
        TextView tvPay = helper.getView(R.id.tv_order_pay);
        // Button layout by status: 0 shows cancel and pay; 1 and any unknown status hide all
        // three; 2 and 3 show after-sale, logistics and confirm receipt; 4 shows delete, evaluate
        // and buy again; 5 shows delete, logistics and buy again. The click handlers below branch
        // on the same values, so a change here needs the matching change there.
        if (item.getStatus() == 0)
        {//待付款
            tvCancle.setVisibility(View.VISIBLE);
            tvEvalute.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvCancle.setText("取消订单");
            tvPay.setText("付款");
        }
        else if (item.getStatus() == 1)
        {
            tvCancle.setVisibility(View.GONE);
            tvEvalute.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
        }
        else if (item.getStatus() == 2 || item.getStatus() == 3)
        {//待收货
            tvCancle.setVisibility(View.VISIBLE);
            tvEvalute.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvCancle.setText("申请售后");
            tvEvalute.setText("查看物流");
            tvPay.setText("确认收货");
        }
        else if (item.getStatus() == 4)
        {//待评价
            tvCancle.setVisibility(View.VISIBLE);
            tvEvalute.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvCancle.setText("删除订单");
            tvEvalute.setText("去评价");
            tvPay.setText("再次购买");
        }
        else if (item.getStatus() == 5)
        {//已完成
            tvCancle.setVisibility(View.VISIBLE);
            tvEvalute.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvCancle.setText("删除订单");
            tvEvalute.setText("查看物流");
            tvPay.setText("再次购买");
        }
        else
        {
            tvCancle.setVisibility(View.GONE);
            tvEvalute.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
        }

        // Status 0 cancels through the listener, 2 or 3 open SaleActivity with the order, and 4 or
        // 5 delete through the listener. Any other status does nothing.
        tvCancle.setOnClickListener(v ->
        {
            if (item.getStatus() == 0)
            {//待付款
                clickListener.cancle(goodsListBean.getOrderId());
            }
            else if (item.getStatus() == 2 || item.getStatus() == 3)
            {//待收货
                MyUtils.openActivity(mContext, SaleActivity.class, item);
            }
            else if (item.getStatus() == 4 || item.getStatus() == 5)
            {//删除订单
                clickListener.delete(goodsListBean.getOrderId());
            }
        });

        tvEvalute.setOnClickListener(v ->
        {
            //查看物流,去评价
            if (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 5)
            {//查看物流
                // Statuses 2, 3 and 5 open LogisticsActivity with the first entry's order ID and
                // the order number under orderNo.
                Bundle mBundle = new Bundle();
                mBundle.putString("", goodsListBean.getOrderId()); //订单ID
                mBundle.putString("orderNo", item.getOrderNum()); //订单号
                MyUtils.openActivity(mContext, LogisticsActivity.class, mBundle);
            }
            else if (item.getStatus() == 4)
            {//去评价
                // One goods entry opens the single evaluation screen with that TreeBean, and more
                // than one opens the list screen. The cast to ArrayList below holds because
                // treeBeans was created as an ArrayList.
                if (treeBeans.size() == 1)
                {//单个商品评价
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getGoodsList()
                                                    .get(0)
                                                    .getOrderId());
                    bundle.putParcelable("", treeBeans.get(0));
                    MyUtils.openActivity(mContext, EvaluteAcivity.class, bundle);
                }
                else if (treeBeans.size() > 1)
                {//多个商品评价
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getGoodsList()
                                                    .get(0)
                                                    .getOrderId());
                    bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) treeBeans);
                    MyUtils.openActivity(mContext, EvaluteListActivity.class, bundle);
                }
            }
        });

        tvPay.setOnClickListener(v ->
        {
            // Status 0 starts payment with the first entry's order ID, 2 or 3 confirm receipt
            // through the listener, and 4 or 5 buy again.
            if (item.getStatus() == 0)
            {//待付款
                Bundle mBundle = new Bundle();
                mBundle.putString("", goodsListBean.getOrderId());
                // Passes the order's real pay (after its coupon) that the total line shows, so the
                // amount paid matches the amount displayed.
                mBundle.putDouble("data", item.getRealPay());
                MyUtils.openActivity(mContext, PayStyleActivity.class, mBundle);
            }
            else if (item.getStatus() == 2 || item.getStatus() == 3)
            {//待收货
                clickListener.sureOrder(goodsListBean.getOrderId());
            }
            else if (item.getStatus() == 4 || item.getStatus() == 5)
            {//再次购买
                // Buy again rebuilds a TreeBean per goods entry with its quantity, goods and
                // single size, then passes the list to SureOrderActivity. The cast holds because
                // goodsBeanList is an ArrayList.
                List<TreeBean> goodsBeanList = new ArrayList<>();
                for (GoodsListBean bean : item.getGoodsList())
                {
                    TreeBean treeBean = new TreeBean();
                    treeBean.setGoodsNum(bean.getNum());
                    treeBean.setGoods(bean.getGoods());
                    List<GoodsSizeBean> goodsSize = new ArrayList<>();
                    goodsSize.add(bean.getGoodsSize());
                    treeBean.setGoodsSize(goodsSize);
                    goodsBeanList.add(treeBean);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) goodsBeanList);
                MyUtils.openActivity(mContext, SureOrderActivity.class, bundle);
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks to the screen hosting the list; each one receives the order ID taken from the
     * order's first goods entry.
     */
    public interface ClickListener {
        void cancle(String id);

        void delete(String id);

        void sureOrder(String id);
    }
}
