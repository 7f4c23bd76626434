/*
 * Shows one order passed in through the launching Intent: its delivery address, its goods with
 * their totals, its number, payment and time details, and up to three action buttons whose labels
 * and actions depend on the order status. Every section is drawn once from the passed bean in
 * initData. After that only the status field changes: getOrderInfo refreshes it from the server
 * and then redraws the buttons through showBtn. Cancel and delete post an OrderRefreshBus so the
 * order list reloads, then close this screen. Confirming receipt refetches the status and keeps
 * this screen open.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.OrderAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.order.GoodsListBean;
import com.evvaren.frulttree.bean.order.OrderInfoResponse;
import com.evvaren.frulttree.bean.order.OrderListBean;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.bean.type.PayType;
import com.evvaren.frulttree.bean.user.AddressBean;
import com.evvaren.frulttree.bus.OrderRefreshBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.PayStyleActivity;
import com.evvaren.frulttree.ui.activity.my.EvaluteListActivity;
import com.evvaren.frulttree.ui.adapter.GoodsAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.MyItemTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释:  订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_address_username)
    TextView tvAddressUsername;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;
    @BindView(R.id.iv_address_next)
    ImageView ivAddressNext;
    @BindView(R.id.tv_goods_coupon_name)
    TextView tvGoodsCouponName;
    @BindView(R.id.tv_goods_coupon_content)
    MyItemTextView tvGoodsCouponContent;
    @BindView(R.id.tv_goods_select_coupon)
    TextView tvGoodsSelectCoupon;
    @BindView(R.id.tv_coupon_money)
    MyItemTextView tvCouponMoney;
    @BindView(R.id.tv_order_no)
    MyItemTextView tvOrderNo;
    @BindView(R.id.tv_pay_style)
    MyItemTextView tvPayStyle;
    @BindView(R.id.tv_create_time)
    MyItemTextView tvCreateTime;
    @BindView(R.id.tv_send_time)
    MyItemTextView tvSendTime;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.tv_goods_all_money)
    TextView tvGoodsAllMoney;
    @BindView(R.id.tv_goods_money)
    MyItemTextView tvGoodsMoney;
    @BindView(R.id.tv_deliver_money)
    MyItemTextView tvDeliverMoney;
    @BindView(R.id.tv_goods_coupon_type)
    MyItemTextView tvGoodsCouponType;
    @BindView(R.id.tv_goods_one)
    TextView tvGoodsOne;
    @BindView(R.id.tv_goods_two)
    TextView tvGoodsTwo;
    @BindView(R.id.tv_goods_three)
    TextView tvGoodsThree;

    /**
     * Order shown on this screen, read once from the Intent. A refresh does not update its fields;
     * only status below changes.
     */
    private OrderListBean bean;
    /**
     * Starts as the bean's status and is replaced by the server's value in getOrderInfo. The
     * button listeners read it at click time.
     */
    private int status;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        setCenterTitle("订单详情");

        bean = getIntent().getParcelableExtra("");
        // The initial status is copied before initData draws the buttons, because the buttons read
        // this field and not the bean.
        status = bean.getStatus();
    }

    @Override
    public void initData() {
        RefreshUtils.initList(this, lvGoods);
        MyUtils.pull(getRootView(), this);
        // Draws the sections in order. showBtn comes last and reads the bean's first goods line.
        address();
        goods();
        order();
        showBtn();

        // Any OrderRefreshBus refetches only the status and redraws the buttons. The rest of the
        // page keeps the values from the Intent.
        Disposable disposable = RxBus.getDefault()
                .toFlowable(OrderRefreshBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> getOrderInfo());

        compositeDisposable.add(disposable);
    }

    private void address() {
        AddressBean addressBean = bean.getAddress();
        tvAddressUsername.setText(addressBean.getName());
        tvAddressPhone.setText(addressBean.getPhone());
        // Province, city, area and street are joined with no separator between them.
        tvAddressAddress.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getAddress());
        // The next arrow is hidden. No click action is set on the address row in this class.
        ivAddressNext.setVisibility(View.GONE);
    }

    private void goods() {
        tvGoodsMoney.setMsg(MyUtils.getMoney(this, bean.getOrderPrice()));
        tvDeliverMoney.setMsg("+" + MyUtils.getMoney(this, bean.getDistributionFee()));
        // The coupon discount arrives as text and is parsed to a double, and an order with no
        // coupon counts it as 0. A discount that is not a number makes Double.valueOf throw
        // NumberFormatException.
        double couponDiscount = bean.getCoupon() == null ? 0 : Double.valueOf(bean.getCoupon().getDiscount());
        tvCouponMoney.setMsg("-" + MyUtils.getMoney(this, couponDiscount));

        // num adds up item quantities across all goods lines, not the number of lines. For
        // example, lines with quantities 2 and 3 give 5.
        int num = 0;
        List<TreeBean> list = new ArrayList<>();
        for (GoodsListBean listBean : bean.getGoodsList()) {
            num += listBean.getNum();

            TreeBean treeBean = new TreeBean();
            treeBean.setGoods(listBean.getGoods());
            List<GoodsSizeBean> goodsSizeBeans = new ArrayList<>();
            // If the order has a special-goods entry, each line's size gets that entry's new price
            // before it is shown.
            if (bean.getSpecialGoods() != null)
                listBean.getGoodsSize().setPrice(bean.getSpecialGoods().getNewPrice());
            goodsSizeBeans.add(listBean.getGoodsSize());
            treeBean.setGoodsSize(goodsSizeBeans);
            treeBean.setGoodsNum(listBean.getNum());
            list.add(treeBean);
        }
        // The total is the delivery fee plus the order price minus the coupon. For example, price
        // 100, fee 8 and discount "10" give 98.
        double allMoney = bean.getDistributionFee() + bean.getOrderPrice() - couponDiscount;
        tvGoodsAllMoney.setText(String.format("共%s件商品 合计：%s", num, MyUtils.getMoney(this, allMoney)));

        GoodsAdapter adapter = new GoodsAdapter();
        lvGoods.setAdapter(adapter);
        adapter.replaceData(list);
    }

    private void order() {
        tvOrderNo.setMsg(bean.getOrderNum());
        // An empty pay type shows the unpaid label. Otherwise the text is parsed as an int and
        // mapped to a label by PayType.style.
        if (TextUtils.isEmpty(bean.getPayType()))
            tvPayStyle.setMsg("未支付");
        else tvPayStyle.setMsg(PayType.style(Integer.valueOf(bean.getPayType())));
        tvCreateTime.setMsg(bean.getCreateTime());
        // Orders with status 0 hide the send-time row. This reads the bean's status, not the
        // status field, so it reflects the order as passed in.
        if (bean.getStatus() == 0)
            tvSendTime.setVisibility(View.GONE);
        else tvSendTime.setMsg(bean.getSendTime());
    }

    @OnClick({R.id.tv_goods_select_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_select_coupon:
                // The coupon row's select text opens SeeInvoiceActivity.
                openActivity(SeeInvoiceActivity.class);
                break;
        }
    }

    private void getOrderInfo() {
        // The order id comes from the first goods line, so an order with no lines cannot be
        // queried.
        if (bean.getGoodsList().size() == 0)
            return;
        OrderAPI.getOrderInfo(bean.getGoodsList().get(0).getOrderId(), new BaseUICallBack<OrderInfoResponse>(OrderInfoResponse.class) {
            @Override
            public void success(OrderInfoResponse response) {
                if (response.getData() == null)
                    return;

                // Only the status is taken from the response; the bean and the sections already
                // drawn stay as passed in.
                status = response.getData().getOrder().getStatus();
                showBtn();
            }
        });
    }

    /**
     * Status 0 offers cancel and pay. Status 1 shows no buttons. Statuses 2 and 3 offer
     * after-sales, logistics and confirm receipt. Status 4 offers delete, review and buy again.
     * Status 5 shows only a view-details label, and any other value hides all three buttons.
     */
    private void showBtn() {
        // get(0) throws IndexOutOfBoundsException on an empty goods list, so showBtn needs at
        // least one line. The line supplies the order id for the actions.
        GoodsListBean listBean = bean.getGoodsList().get(0);

        // The three buttons' labels and actions depend on the order status
        if (status == 0) {
            tvGoodsOne.setVisibility(View.VISIBLE);
            tvGoodsTwo.setVisibility(View.GONE);
            tvGoodsThree.setVisibility(View.VISIBLE);
            tvGoodsOne.setText("取消订单");
            tvGoodsThree.setText("付款");
        } else if (status == 1) {
            tvGoodsOne.setVisibility(View.GONE);
            tvGoodsTwo.setVisibility(View.GONE);
            tvGoodsThree.setVisibility(View.GONE);
        } else if (status == 2 || status == 3) {
            tvGoodsOne.setVisibility(View.VISIBLE);
            tvGoodsTwo.setVisibility(View.VISIBLE);
            tvGoodsThree.setVisibility(View.VISIBLE);
            tvGoodsOne.setText("申请售后");
            tvGoodsTwo.setText("查看物流");
            tvGoodsThree.setText("确认收货");
        } else if (status == 4) {
            tvGoodsOne.setVisibility(View.VISIBLE);
            tvGoodsTwo.setVisibility(View.VISIBLE);
            tvGoodsThree.setVisibility(View.VISIBLE);
            tvGoodsOne.setText("删除订单");
            tvGoodsTwo.setText("去评价");
            tvGoodsThree.setText("再次购买");
        } else if (status == 5) {
            tvGoodsOne.setVisibility(View.GONE);
            tvGoodsTwo.setVisibility(View.GONE);
            tvGoodsThree.setVisibility(View.VISIBLE);
            // No listener below handles status 5, so this button only shows its label.
            tvGoodsThree.setText("查看详情");
        } else {
            tvGoodsOne.setVisibility(View.GONE);
            tvGoodsTwo.setVisibility(View.GONE);
            tvGoodsThree.setVisibility(View.GONE);
        }

        // The listeners are set again on every call and test status when tapped, so a refreshed
        // status changes labels and actions together. On the first button, status 0 cancels, 2 or
        // 3 opens SaleActivity with the whole bean, and 4 deletes.
        tvGoodsOne.setOnClickListener(v -> {
            if (status == 0) cancleOrder(listBean.getOrderId());
            else if (status == 2 || status == 3)
                MyUtils.openActivity(this, SaleActivity.class, bean);
            else if (status == 4) delOrder(listBean.getOrderId());

        });
        // For status 2 or 3 this opens logistics with the first line's order id and the order
        // number. For status 4 it builds one TreeBean per goods line to review.
        tvGoodsTwo.setOnClickListener(v -> {
            if (status == 2 || status == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("", listBean.getOrderId());
                bundle.putString("orderNo", bean.getOrderNum());
                MyUtils.openActivity(this, LogisticsActivity.class, bundle);
            } else if (status == 4) {
                List<TreeBean> list = new ArrayList<>();
                for (GoodsListBean listBean1 : bean.getGoodsList()) {

                    TreeBean treeBean = new TreeBean();
                    treeBean.setGoods(listBean1.getGoods());
                    List<GoodsSizeBean> goodsSizeBeans = new ArrayList<>();
                    goodsSizeBeans.add(listBean1.getGoodsSize());
                    treeBean.setGoodsSize(goodsSizeBeans);
                    treeBean.setGoodsNum(listBean1.getNum());
                    list.add(treeBean);
                }

                // One line goes to the single-item review screen with that TreeBean, two or more
                // go to the list review screen with all of them, and zero lines open nothing.
                if (list.size() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", bean.getGoodsList().get(0).getOrderId());
                    bundle.putParcelable("", list.get(0));
                    MyUtils.openActivity(this, EvaluteAcivity.class, bundle);
                } else if (list.size() > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", bean.getGoodsList().get(0).getOrderId());
                    // The cast holds because list was created as an ArrayList.
                    bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) list);
                    MyUtils.openActivity(this, EvaluteListActivity.class, bundle);
                }


            }
        });
        tvGoodsThree.setOnClickListener(v -> {
            // Payment receives the first line's order id along with the amount.
            if (status == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("", listBean.getOrderId());
                // The amount passed to payment is the order's real pay, after its coupon.
                bundle.putDouble("data", bean.getRealPay());
                MyUtils.openActivity(this, PayStyleActivity.class, bundle);
            } else if (status == 2 || status == 3) sure(listBean.getOrderId());
            else if (status == 4) {
                // Buy again rebuilds the same per-line TreeBean list as review and passes all of
                // it to SureOrderActivity, whatever its size.
                List<TreeBean> list = new ArrayList<>();
                for (GoodsListBean listBean1 : bean.getGoodsList()) {

                    TreeBean treeBean = new TreeBean();
                    treeBean.setGoodsNum(listBean1.getNum());
                    treeBean.setGoods(listBean1.getGoods());
                    List<GoodsSizeBean> goodsSizeBeans = new ArrayList<>();
                    goodsSizeBeans.add(listBean1.getGoodsSize());
                    treeBean.setGoodsSize(goodsSizeBeans);
                    list.add(treeBean);
                }

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) list);
                MyUtils.openActivity(this, SureOrderActivity.class, bundle);

            }
        });
    }

    private void cancleOrder(String orderId) {
        showProgress();
        OrderAPI.cancle(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // OrderActivity's subscriber reloads its first page when this event arrives, and
                // this screen then closes.
                RxBus.getDefault().post(new OrderRefreshBus());
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    private void delOrder(String orderId) {
        showProgress();
        OrderAPI.delete(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // As with cancel, the list is told to reload before this screen closes.
                RxBus.getDefault().post(new OrderRefreshBus());
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    private void sure(String orderId) {
        showProgress();
        OrderAPI.sure(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // Confirming keeps this screen open and refetches the status, which redraws the
                // buttons. No OrderRefreshBus is posted here, so the list screen is not told
                // directly.
                getOrderInfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

}
