/*
 * Cashier screen: it shows an order's amount, lets the user pick balance, Alipay or WeChat, and
 * starts that payment for the order id it was given. Clicks on a payment row only update type and
 * the three check images. The pay button sends pay() into one of balance(), alipay() or wechat(),
 * each of which calls PayAPI with orderId. Every path that completes ends in payResult, which
 * opens PayResultActivity with the outcome and closes this screen.
 */
package com.evvaren.frulttree.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.PayAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.order.PayResultResponse;
import com.evvaren.frulttree.bean.type.PayType;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.pay.PayCallBack;
import com.evvaren.frulttree.pay.PayUtils;
import com.evvaren.frulttree.ui.activity.order.PayResultActivity;
import com.evvaren.frulttree.utils.MyUtils;

public class PayStyleActivity extends BaseActivity {
    @BindView(R.id.tv_pay_allMoney)
    TextView tvPayAllMoney;
    @BindView(R.id.rb_balance)
    ImageView rbBalance;
    @BindView(R.id.rb_bank)
    CheckBox rbBank;
    @BindView(R.id.rb_alipay)
    ImageView rbAlipay;
    @BindView(R.id.rb_wechat)
    ImageView rbWechat;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private String orderId;
    /**
     * Balance is the default, so pressing pay without touching a row pays from the balance.
     */
    private int type = PayType.BALANCE;//1-微信，0-支付宝，2-余额

    @Override
    public void initView() {
        setCenterTitle("收银台");
        // The order id string and the "data" amount are the extras that
        // SubmitTreeOrderActivity.create puts in its bundle; a missing amount shows as 0.
        orderId = getIntent().getStringExtra("");
        double money = getIntent().getDoubleExtra("data", 0);
        tvPayAllMoney.setText(MyUtils.getMoney(this, money));
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_style;
    }


    /**
     * Each row case sets type and checks exactly one of the three images, so the shown choice
     * always matches what pay() will use.
     */
    @OnClick({R.id.tv_pay, R.id.ll_balance, R.id.ll_alipay, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balance:
                type = PayType.BALANCE;
                rbBalance.setImageResource(R.mipmap.cb_cart_check);
                rbAlipay.setImageResource(R.mipmap.cb_cart_uncheck);
                rbWechat.setImageResource(R.mipmap.cb_cart_uncheck);
                break;
            case R.id.ll_alipay:
                type = PayType.ALIPAY;
                rbBalance.setImageResource(R.mipmap.cb_cart_uncheck);
                rbAlipay.setImageResource(R.mipmap.cb_cart_check);
                rbWechat.setImageResource(R.mipmap.cb_cart_uncheck);
                break;
            case R.id.ll_wechat:
                type = PayType.WECHAT;
                rbBalance.setImageResource(R.mipmap.cb_cart_uncheck);
                rbAlipay.setImageResource(R.mipmap.cb_cart_uncheck);
                rbWechat.setImageResource(R.mipmap.cb_cart_check);
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    /**
     * Dispatches on the selected type; a type that matches none of the three constants starts no
     * payment.
     */
    private void pay() {
        if (type == PayType.BALANCE) {
            balance();
        } else if (type == PayType.ALIPAY) {
            alipay();
        } else if (type == PayType.WECHAT) {
            wechat();
        }
    }

    public void balance() {
        // Only success is overridden, so a failed balance payment leaves the user on this screen
        // with whatever handling BaseUICallBack gives. Success goes straight to the result page
        // with no client SDK step.
        PayAPI.balancePay(orderId, new BaseUICallBack<PayResultResponse>(PayResultResponse.class) {
            @Override
            public void success(PayResultResponse o) {
                payResult(true);
            }
        });
    }

    public void alipay() {
        PayAPI.alipayPay(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse o) {
                // The server reply holds the payload the Alipay SDK needs; without it the method
                // returns quietly and no result page is opened.
                if (o.getData() == null || TextUtils.isEmpty(o.getData().toString())) {
                    return;
                }
                // PayUtils reports back through PayCallBack: call() for a completed payment and
                // fail() otherwise, and both lead to the result page.
                PayUtils.doAliPay(PayStyleActivity.this, o.getData().toString(), new PayCallBack() {
                    @Override
                    public void call() {
                        payResult(true);
                    }

                    @Override
                    public void fail() {
                        payResult(false);
                    }
                });
            }
        });
    }

    public void wechat() {
        PayAPI.wechatPay(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse o) {
                // Same guard as in alipay(): an absent or blank payload leaves the user on this
                // screen.
                if (o.getData() == null || TextUtils.isEmpty(o.getData().toString())) {
                    return;
                }
                PayUtils.doWXPay(PayStyleActivity.this, o.getData().toString(), new PayCallBack() {
                    @Override
                    public void call() {
                        payResult(true);
                    }

                    @Override
                    public void fail() {
                        payResult(false);
                    }
                });
            }
        });
    }

    /**
     * Bundles the outcome with orderId and the selected type so the result page knows which method
     * was used. finish() drops the cashier from the back stack, so back does not return here.
     */
    private void payResult(boolean is) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("", is);
        bundle.putString("orderId", orderId);
        bundle.putInt("payType", type);
        openActivity(PayResultActivity.class, bundle);
        finish();
    }
}
