/*
 * Shows the outcome of a payment. initView shapes the whole screen from a success flag and a
 * payment-type number read from the launching intent. initData then loads the order by its id to
 * fill in the order number, amount and recipient name. The success flag also decides where the
 * main button leads: on failure it just closes this screen, on success it closes the tracked
 * activities and opens MainActivity.
 */
package com.cq.hifrult.ui.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.OrderAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.order.OrderBean;
import com.cq.hifrult.bean.order.OrderInfoResponse;
import com.cq.hifrult.bean.user.AddressBean;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.MainActivity;
import com.cq.hifrult.utils.ActivityGroupUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.widget.MyItemTextView;
import com.cq.hifrult.widget.ShapeImageView;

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

    private String orderId;//订单ID
    /**
     * Read once in initView and reused by onViewClicked, so both the screen and the button's
     * behaviour follow the same value.
     */
    boolean isSuccess = false;//是否成功
    private int payType;

    @Override
    public void initView() {
        isSuccess = getIntent().getBooleanExtra("", false);
        setCenterTitle(isSuccess ? "支付成功" : "支付失败");
        ivStatusIcon.setImageResource(isSuccess ? R.mipmap.zhifu : R.mipmap.shibai);
        tvPayStatus.setText(isSuccess ? "支付成功" : "支付失败，请重新支付");
        tvPaySubdes.setText(isSuccess ? "我们将尽快为您安排发货" : "支付后，我们将尽快为您安排发货");
        tvPayResultDes.setVisibility(isSuccess ? View.GONE : View.VISIBLE);

        // On failure the right-hand text is empty, so no finish action is offered and the user
        // leaves through the buttons below.
        showRightText(isSuccess ? "完成" : "", (view) -> {
            finish();
        });

        // The separate home button appears only on failure; on success the main button already
        // leads to MainActivity.
        tvBackHome.setVisibility(!isSuccess ? View.VISIBLE : View.GONE);
        tvReastPay.setText(isSuccess ? "继续购物" : "重新支付");

        // A missing extra gives 0, the first method. Values outside 0 to 2 match no branch and
        // leave the row as the layout shows it.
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


    @OnClick({R.id.tv_reast_pay, R.id.tv_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The same button does two things, depending on the flag set in initView: on failure
            // it only finishes, returning to the previous screen; on success it clears the tracked
            // activities and starts MainActivity.
            case R.id.tv_reast_pay:
                if (isSuccess) {
                    ActivityGroupUtils.finishAllActivity();
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    finish();
                }
                break;
            case R.id.tv_back_home:
                ActivityGroupUtils.finishAllActivity();
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    private void getOrderInfo() {
        // Paired with hideProgress in the callback's onFinish below.
        showProgress();
        OrderAPI.getOrderInfo(orderId, new BaseUICallBack<OrderInfoResponse>(OrderInfoResponse.class) {

            @Override
            public void success(OrderInfoResponse response) {
                // A response with no data leaves the rows as laid out; only a non-null payload
                // fills them.
                if (response.getData() == null) return;
                OrderBean bean = response.getData().getOrder();
                tvPayResultNo.setMsg(bean.getOrderNum());
                // getMoney needs a context, so the outer activity is passed explicitly from inside
                // the anonymous callback.
                tvPayResultMoney.setMsg(MyUtils.getMoney(PayResultActivity.this, bean.getRealPay()));
                AddressBean add = response.getData().getAddress();
                // The name row is forced visible and falls back to 无 when the order has no
                // address, so both branches give it a value.
                tvPayResultName.setVisibility(View.VISIBLE);
                if (add != null) {
                    tvPayResultName.setMsg(add.getName());
                } else {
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
