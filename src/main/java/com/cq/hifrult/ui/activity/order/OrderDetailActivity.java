/*
 * Shows one order passed in by intent: the address, the goods with a computed total, the order
 * number, the payment type, the times, and up to three action buttons whose labels and actions
 * depend on the order's status. initView reads the order bean and its status, and initData fills
 * each section from that bean and subscribes to OrderRefreshBus. `status` is shared state: it
 * starts from the bean, and getOrderInfo replaces it after a refresh event or a confirmed receipt.
 * Both showBtn's layout and the click handlers read it at click time. Cancel and delete post
 * OrderRefreshBus so the order list reloads, then close this screen.
 */
package com.cq.hifrult.ui.activity.order;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.OrderAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.order.GoodsListBean;
import com.cq.hifrult.bean.order.OrderInfoResponse;
import com.cq.hifrult.bean.order.OrderListBean;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bean.type.PayType;
import com.cq.hifrult.bean.user.AddressBean;
import com.cq.hifrult.bus.OrderRefreshBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.activity.PayStyleActivity;
import com.cq.hifrult.ui.activity.my.EvaluteListActivity;
import com.cq.hifrult.ui.adapter.GoodsAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.MyItemTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_coupon_money)
    MyItemTextView tvCouponMoney;
    @BindView(R.id.tv_order_no)
    MyItemTextView tvOrderNo;
    @BindView(R.id.tv_pay_style)
    MyItemTextView tvPayStyle;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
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
    @BindView(R.id.tv_goods_money)
    MyItemTextView tvGoodsMoney;
    @BindView(R.id.tv_deliver_money)
    MyItemTextView tvDeliverMoney;
    @BindView(R.id.tv_goods_all_money)
    TextView tvGoodsAllMoney;
    @BindView(R.id.tv_goods_one)
    TextView tvGoodsOne;
    @BindView(R.id.tv_goods_two)
    TextView tvGoodsTwo;
    @BindView(R.id.tv_goods_three)
    TextView tvGoodsThree;
    @BindView(R.id.tv_create_time)
    MyItemTextView tvCreateTime;
    @BindView(R.id.tv_send_time)
    MyItemTextView tvSendTime;
    @BindView(R.id.tv_goods_coupon_type)
    MyItemTextView tvGoodsCouponType;

    /**
     * The order shown. It is read once from the intent and never updated here, so after
     * getOrderInfo runs, `status` can differ from bean.getStatus().
     */
    private OrderListBean bean;
    /**
     * Current order status that drives the buttons. It is initialised from the bean and
     * overwritten by getOrderInfo.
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
        // address, goods, order and showBtn all dereference `bean`, so it must be set here before
        // initData fills the screen.
        status = bean.getStatus();
    }

    @Override
    public void initData() {
        RefreshUtils.initList(this, lvGoods);
        MyUtils.pull(getRootView(), this);
        address();
        goods();
        order();
        showBtn();

        Disposable subscribe = RxBus.getDefault().toFlowable(OrderRefreshBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(orderRefreshBus -> {
            getOrderInfo();
        });
        compositeDisposable.add(subscribe);
    }

    private void address() {
        AddressBean address = bean.getAddress();
        tvAddressUsername.setText(address.getName());
        tvAddressPhone.setText(address.getPhone());
        // The four address parts are concatenated with no separator.
        tvAddressAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());

        ivAddressNext.setVisibility(View.GONE);
    }

    /**
     * Fills the money rows and the goods list. Each GoodsListBean becomes a TreeBean holding one
     * size, which is the form GoodsAdapter takes. The total is order price plus delivery fee minus
     * the coupon discount. For example, price 30, fee 5 and discount "10" give 25, shown with the
     * summed item count.
     */
    private void goods() {
        tvGoodsMoney.setMsg(MyUtils.getMoney(this, bean.getOrderPrice()));
        tvDeliverMoney.setMsg("+" + MyUtils.getMoney(this, bean.getDistributionFee()));
        // The discount arrives as a string and is parsed with Double.valueOf. With no coupon the
        // float 0 is widened to 0.0.
        double price = bean.getCoupon() == null ? 0f : Double.valueOf(bean.getCoupon().getDiscount());
        tvCouponMoney.setMsg("-" + MyUtils.getMoney(this, price));

        List<TreeBean> beans = new ArrayList<>();
        int num = 0;
        for (GoodsListBean b : bean.getGoodsList()) {
            // Counts quantities, not lines: lines of 2 and 3 items give 5.
            num += b.getNum();
            TreeBean t = new TreeBean();
            t.setGoods(b.getGoods());
            List<GoodsSizeBean> size = new ArrayList<>();
            // When the order carries special goods, each line's size price is set to the special
            // new price before it is shown.
            if (bean.getSpecialGoods() != null)
                b.getGoodsSize().setPrice(bean.getSpecialGoods().getNewPrice());
            size.add(b.getGoodsSize());
            t.setGoodsSize(size);
            t.setGoodsNum(b.getNum());
            beans.add(t);
        }
        double money = bean.getDistributionFee() + bean.getOrderPrice();
        double cashMoney = money - price;
        tvGoodsAllMoney.setText(String.format("共%s件商品 合计：%s", num, MyUtils.getMoney(this, cashMoney)));

        GoodsAdapter goodsAdapter = new GoodsAdapter();
        lvGoods.setAdapter(goodsAdapter);
        goodsAdapter.replaceData(beans);
    }

    private void order() {
        tvOrderNo.setMsg(bean.getOrderNum());
        // An empty pay type is shown as unpaid. Otherwise the string is parsed to an int and
        // mapped by PayType.style.
        if (TextUtils.isEmpty(bean.getPayType()))
            tvPayStyle.setMsg("未支付");
        else
            tvPayStyle.setMsg(PayType.style(Integer.valueOf(bean.getPayType())));
        tvCreateTime.setMsg(bean.getCreateTime());
        // Uses the bean's original status, not the refreshed field, to decide whether the send
        // time is shown.
        if (bean.getStatus() != 0) {
            tvSendTime.setMsg(bean.getSendTime());
        } else {
            tvSendTime.setVisibility(View.GONE);
        }
    }

    /**
     * Only one view is wired here: the select-coupon text opens SeeInvoiceActivity.
     */
    @OnClick({R.id.tv_goods_select_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_select_coupon:
                openActivity(SeeInvoiceActivity.class);
                break;
        }
    }

    /**
     * Re-reads the order's status from the server, using the first goods line's orderId as the
     * order id. It returns early when there are no lines. Null response data leaves `status` and
     * the buttons unchanged.
     */
    private void getOrderInfo() {
        if (bean.getGoodsList().size() == 0) return;
        OrderAPI.getOrderInfo(bean.getGoodsList().get(0).getOrderId(), new BaseUICallBack<OrderInfoResponse>(OrderInfoResponse.class) {
            @Override
            public void success(OrderInfoResponse response) {
                if (response.getData() == null) return;
                status = response.getData().getOrder().getStatus();
                showBtn();
            }
        });
    }

    /**
     * Maps `status` to the three buttons. 0 shows cancel and pay. 1 and any unlisted value hide
     * all three. 2 and 3 show after-sale, logistics and confirm receipt. 4 shows delete, evaluate
     * and buy again. 5 shows only a details button. The listeners below are reinstalled on each
     * call and test `status` when clicked, so they follow the latest value.
     */
    private void showBtn() {
        // The first goods line supplies the order id for cancel, delete, logistics, pay and
        // confirm.
        GoodsListBean bean1 = bean.getGoodsList().get(0);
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
            tvGoodsThree.setText("查看详情");
        } else {
            tvGoodsOne.setVisibility(View.GONE);
            tvGoodsTwo.setVisibility(View.GONE);
            tvGoodsThree.setVisibility(View.GONE);
        }
        // Left button: cancel for status 0, open SaleActivity with the whole order for 2 or 3,
        // delete for 4. Other statuses do nothing.
        tvGoodsOne.setOnClickListener(view -> {
            if (status == 0) {
                cancleOrder(bean1.getOrderId());
            } else if (status == 2 || status == 3) {
                MyUtils.openActivity(this, SaleActivity.class, bean);
            } else if (status == 4) {
                delOrder(bean1.getOrderId());
            }
        });
        // Middle button: logistics for status 2 or 3, with the order id and the order number. For
        // status 4 it goes to evaluation.
        tvGoodsTwo.setOnClickListener(view -> {
            if (status == 2 || status == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("", bean1.getOrderId());
                bundle.putString("orderNo", bean.getOrderNum());
                MyUtils.openActivity(this, LogisticsActivity.class, bundle);

            } else if (status == 4) {
                List<TreeBean> list = new ArrayList<>();
                for (GoodsListBean b : bean.getGoodsList()) {
                    TreeBean t = new TreeBean();
                    t.setGoods(b.getGoods());
                    List<GoodsSizeBean> size = new ArrayList<>();
                    size.add(b.getGoodsSize());
                    t.setGoodsSize(size);
                    t.setGoodsNum(b.getNum());
                    list.add(t);
                }
                // A single goods line opens the one-item evaluation screen. Several lines open
                // EvaluteListActivity. With no lines nothing opens.
                if (list.size() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", bean.getGoodsList().get(0).getOrderId());
                    bundle.putParcelable("", list.get(0));
                    MyUtils.openActivity(this, EvaluteAcivity.class, bundle);
                } else if (list.size() > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", bean.getGoodsList().get(0).getOrderId());
                    // The cast holds because `list` is built as an ArrayList above. putParcelable
                    // on list.get(0) compiles only if TreeBean is Parcelable.
                    bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) list);
                    MyUtils.openActivity(this, EvaluteListActivity.class, bundle);
                }
            }
        });
        // Right button: pay for status 0, confirm receipt for 2 or 3, buy again for 4.
        tvGoodsThree.setOnClickListener(view -> {
            if (status == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("", bean1.getOrderId());
                // The amount passed to payment is goods plus delivery less the coupon discount,
                // matching the total shown above.
                double discount = bean.getCoupon() == null ? 0f : Double.valueOf(bean.getCoupon().getDiscount());
                bundle.putDouble("data", bean.getDistributionFee() + bean.getOrderPrice() - discount);
                MyUtils.openActivity(this, PayStyleActivity.class, bundle);
            } else if (status == 2 || status == 3) {
                sure(bean1.getOrderId());
            } else if (status == 4) {
                // Buy again rebuilds the cart from the order's lines with their original
                // quantities and sizes, then opens SureOrderActivity with that list.
                List<TreeBean> list = new ArrayList<>();
                for (GoodsListBean b : bean.getGoodsList()) {
                    TreeBean t = new TreeBean();
                    t.setGoodsNum(b.getNum());
                    t.setGoods(b.getGoods());
                    List<GoodsSizeBean> size = new ArrayList<>();
                    size.add(b.getGoodsSize());
                    t.setGoodsSize(size);
                    list.add(t);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) list);
                MyUtils.openActivity(this, SureOrderActivity.class, bundle);
            }
        });
    }

    /**
     * On success it posts OrderRefreshBus so OrderActivity reloads from page 1, then closes this
     * screen. The progress dialog is hidden in onFinish.
     */
    private void cancleOrder(String orderId) {
        showProgress();
        OrderAPI.cancle(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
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

    /**
     * Same flow as cancelling: delete, notify the list through OrderRefreshBus, then finish.
     */
    private void delOrder(String orderId) {
        showProgress();
        OrderAPI.delete(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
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

    /**
     * Unlike cancel and delete, a confirmed receipt keeps the screen open: getOrderInfo fetches
     * the new status and showBtn redraws the buttons in place.
     */
    private void sure(String orderId) {
        showProgress();
        OrderAPI.sure(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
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
