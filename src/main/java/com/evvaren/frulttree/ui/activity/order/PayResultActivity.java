/*
 * Shows the outcome of a payment and lets the user continue from it. `initView` reads a success
 * flag and a payment type from the launching intent, then sets the title, icon, messages and
 * buttons to match. `initData` reads the order id and asks `OrderAPI` for the order, filling in
 * the order number, amount paid and recipient name when the reply arrives. The two buttons either
 * return to a fresh MainActivity or close this screen, depending on the same success flag.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.OrderAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.order.OrderBean;
import com.evvaren.frulttree.bean.order.OrderInfoResponse;
import com.evvaren.frulttree.bean.user.AddressBean;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.utils.ActivityGroupUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

/**
 * description:支付结果
 */

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.iv_status_icon)
    ShapeImageView ivStatusIcon;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_pay_result_no)
    MyItemTextView tvPayResultNo;
    @BindView(R.id.tv_pay_result_style)
    MyItemTextView tvPayResultStyle;
    @BindView(R.id.tv_pay_result_name)
    MyItemTextView tvPayResultName;
    @BindView(R.id.tv_pay_result_money)
    MyItemTextView tvPayResultMoney;
    @BindView(R.id.tv_reast_pay)
    TextView tvReastPay;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.tv_pay_result_des)
    TextView tvPayResultDes;
    @BindView(R.id.tv_pay_subdes)
    TextView tvPaySubdes;
    /**
     * Payment method code from the intent: 0 is shown as Alipay (支付宝), 1 as WeChat (微信), 2 as
     * balance (余额); any other value leaves the method row unset.
     */
    private int payType;
    private String orderId;

    /**
     * Set once in `initView` and read again in `onViewClicked`, so the labels and the button
     * behaviour always agree.
     */
    boolean isSuccess = false;

    @Override
    public void initView() {
        // When the extra is missing, the default of false makes the screen show the failure state.
        isSuccess = getIntent().getBooleanExtra("", false);
        setCenterTitle(isSuccess ? "支付成功" : "支付失败");
        ivStatusIcon.setImageResource(isSuccess ? R.mipmap.zhifu : R.mipmap.shibai);
        tvPayStatus.setText(isSuccess ? "支付成功" : "支付失败，请重新支付");
        tvPaySubdes.setText(isSuccess ? "我们将尽快为您安排发货" : "支付后，我们将尽快为您安排发货");
        tvPayResultDes.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        // On success the right-hand text reads 完成 ("done") and closes the screen. On failure the
        // text is empty, but the same finish listener is still passed.
        showRightText(isSuccess ? "完成" : "", v -> finish());


        // "Back home" is offered only after a failure; on success the main button already leads
        // home.
        tvBackHome.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        tvReastPay.setText(isSuccess ? "继续购物" : "重新支付");

        // With no extra the default is 0, so a missing type is shown as Alipay.
        payType = getIntent().getIntExtra("payType", 0);
        if (payType == 0) {
            tvPayResultStyle.setMsg("支付宝");
        } else if (payType == 1) {
            tvPayResultStyle.setMsg("微信");
        } else if (payType == 2) {
            tvPayResultStyle.setMsg("余额");
        }
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        getOrderInfo();
    }

    @OnClick({R.id.tv_back_home, R.id.tv_reast_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_home:
                // Finishing every tracked activity before starting MainActivity leaves the user on
                // a fresh main screen, with the payment flow gone from the back stack.
                ActivityGroupUtils.finishAllActivity();
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_reast_pay:
                // The same button reads 继续购物 ("continue shopping") on success and goes home. On
                // failure it reads 重新支付 ("pay again") and only closes this screen, returning to
                // whatever launched it.
                if (isSuccess) {
                    ActivityGroupUtils.finishAllActivity();
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows progress until the request ends; `onFinish` hides it whether or not `success` ran.
     */
    private void getOrderInfo() {
        showProgress();
        OrderAPI.getOrderInfo(orderId, new BaseUICallBack<OrderInfoResponse>(OrderInfoResponse.class) {
            @Override
            public void success(OrderInfoResponse response) {
                // With no data, the order rows keep what `initView` set, and the name row stays in
                // whatever visibility the layout gives it.
                if (response.getData() == null) {
                    return;
                }
                OrderBean bean = response.getData().getOrder();
                tvPayResultNo.setMsg(bean.getOrderNum());
                // Shows `realPay`, the amount actually paid, formatted by `MyUtils.getMoney`.
                tvPayResultMoney.setMsg(MyUtils.getMoney(PayResultActivity.this,
                         bean.getRealPay()));
                AddressBean addressBean = response.getData().getAddress();
                // The name row is made visible only once a reply with data arrives.
                tvPayResultName.setVisibility(View.VISIBLE);
                if (addressBean != null) {
                    tvPayResultName.setMsg(addressBean.getName());
                } else {
                    // Orders without an address show 无 ("none") instead of an empty row.
                    tvPayResultName.setMsg("无");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_result;
    }
}
