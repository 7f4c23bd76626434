/*
 * Top-up screen. It shows the user's balance, takes an amount and creates an order through
 * UserAPI.getExcharge, then opens ExchargeStyleFragment and waits for a PayTypeBus event that
 * picks Alipay or WeChat. The chosen method fetches a signed payment string for the stored orderId
 * and passes it to PayUtils, closing the screen when payment reports success. orderId is the state
 * these steps share, so a payment is tied to an order only after getExcharge has succeeded.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.PayAPI;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.user.User;
import com.cq.hifrult.bus.PayTypeBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.pay.PayCallBack;
import com.cq.hifrult.pay.PayUtils;
import com.cq.hifrult.ui.fragment.ExchargeStyleFragment;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ExchargeActivity extends BaseActivity {


    @BindView(R.id.et_excharge_money)
    EditText etExchargeMoney;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.btn_excharge)
    TextView btnExcharge;
    /**
     * Holds the order id from the most recent successful getExcharge call. It is null until then
     * and is overwritten by each new top-up request.
     */
    String orderId;
    User user;

    @Override
    public void initView() {
        setCenterTitle("充值");
    }

    @Override
    public void initData() {
        // The launching intent must carry a User parcelable, and its account value is formatted
        // through MyUtils.getMoneys for the balance line.
        user = getIntent().getParcelableExtra("");
        tvMyBalance.setText(String.format("我的余额 %s", MyUtils.getMoneys(this, user.getAccount())));
        etExchargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input dims the button to 0.37 alpha. Alpha alone does not disable the
                // button, so excharge still has to reject an empty amount itself.
                if (TextUtils.isEmpty(editable)) {
                    btnExcharge.setAlpha((float) 0.37);
                } else {
                    // A leading dot is replaced by "0." with the cursor placed at index 2, after
                    // it. setText re-enters afterTextChanged, but "0." does not start with a dot,
                    // so the recursion stops after one round.
                    if (editable.toString().startsWith(".")) {
                        etExchargeMoney.setText("0.");
                        etExchargeMoney.setSelection(2);
                    }
                    btnExcharge.setAlpha(1);
                }
            }
        });
        // Payment-method choices arrive over RxBus and are handled on the main thread. Type 0 runs
        // alipay, type 1 runs wechat, and any other type is ignored. The subscription is added to
        // compositeDisposable, the activity's container for disposables.
        Disposable disposable = RxBus.getDefault().toFlowable(PayTypeBus.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
                            if (bus.getType() == 0) {
                                alipay();
                            } else if (bus.getType() == 1) {
                                wechat();
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    private void excharge() {
        String money = etExchargeMoney.getText().toString();
        // isEmpty is checked first, so Double.valueOf never receives an empty string. Inputs such
        // as "0" or "0." parse to 0.0 and are rejected with the same message as empty input.
        if (TextUtils.isEmpty(money) || Double.valueOf(money) <= 0) {
            mToast("请输入充值金额");
            return;
        }
        UserAPI.getExcharge(Double.valueOf(money), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // The order id is saved before the chooser opens because alipay and wechat read it
                // later, when a PayTypeBus event arrives.
                orderId = response.getData().toString();
                ExchargeStyleFragment fragment = new ExchargeStyleFragment();
                fragment.show(getFragmentManager(), "excharge");
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_excharge;
    }

    @OnClick(R.id.btn_excharge)
    public void onViewClicked() {
        excharge();
    }

    /**
     * Requests a signed Alipay order string for orderId. A null or empty result ends the call with
     * no message. Otherwise PayUtils.doAliPay starts the payment, the call hook finishes the
     * screen and the fail hook shows a failure toast.
     */
    public void alipay() {
        PayAPI.alipaySign(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().toString()))
                    PayUtils.doAliPay(ExchargeActivity.this, response.getData().toString(), new PayCallBack() {
                        @Override
                        public void call() {
                            finish();
                        }

                        @Override
                        public void fail() {
                            mToast("充值失败");
                        }
                    });
            }
        });
    }

    /**
     * Requests a signed WeChat order string for orderId. A null or empty result is ignored
     * silently. Otherwise PayUtils.doWXPay runs the payment, finishing the screen through call and
     * showing a failure toast through fail.
     */
    public void wechat() {
        PayAPI.wechatSign(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().toString()))
                    PayUtils.doWXPay(ExchargeActivity.this, response.getData().toString(), new PayCallBack() {
                        @Override
                        public void call() {
                            finish();
                        }

                        @Override
                        public void fail() {
                            mToast("充值失败");
                        }
                    });
            }
        });
    }
}
