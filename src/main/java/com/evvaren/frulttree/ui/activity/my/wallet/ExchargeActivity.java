/*
 * Runs a top-up. The user enters an amount, excharge asks UserAPI.getExcharge for an order, keeps
 * its id in orderId and shows ExchargeStyleFragment. A PayTypeBus event on RxBus then picks the
 * channel: type 0 calls alipay and type 1 calls wechat, and each fetches a signed payload for
 * orderId and hands it to PayUtils. A completed payment finishes the activity, while a failed one
 * shows a toast. orderId is shared state that excharge must set before either pay method runs.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.PayAPI;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.bus.PayTypeBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.pay.PayCallBack;
import com.evvaren.frulttree.pay.PayUtils;
import com.evvaren.frulttree.ui.fragment.ExchargeStyleFragment;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;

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
     * Order id from the last successful getExcharge response; alipay and wechat both read it.
     */
    String orderId;
    User user;

    @Override
    public void initView() {
        setCenterTitle("充值");
    }

    @Override
    public void initData() {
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
                // The button only dims to 0.37 alpha when the field is empty; it is not disabled.
                // Taps still reach excharge, which repeats the emptiness check.
                if (TextUtils.isEmpty(editable)) {
                    btnExcharge.setAlpha(0.37f);
                } else {
                    // Input that begins with "." becomes "0." with the cursor after it, so typing
                    // "." yields "0.". setText fires this watcher again, which then sees "0." and
                    // only restores full alpha, so it does not loop.
                    if (editable.toString().startsWith(".")) {
                        etExchargeMoney.setText("0.");
                        etExchargeMoney.setSelection(2);
                    }
                    btnExcharge.setAlpha(1f);
                }
            }
        });
        // Listens for the user's pay-type choice, observed on the main thread so the handlers
        // start their requests from the UI thread. The subscription is kept in compositeDisposable
        // so it can be disposed along with the others.
        Disposable disposable = RxBus.getDefault().toFlowable(PayTypeBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    // Types other than 0 and 1 are ignored.
                    if (bus.getType() == 0) {
                        alipay();
                    } else if (bus.getType() == 1) {
                        wechat();
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void excharge() {
        String money = etExchargeMoney.getText().toString();
        // The amount must parse above zero, so "0", "0." or "." gets the same prompt as an empty
        // field.
        double amount = MyUtils.getAmount(money);
        if (TextUtils.isEmpty(money) || amount <= 0) {
            mToast("请输入充值金额");
            return;
        }
        UserAPI.getExcharge(amount, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // The string form of the response data is taken as the order id and replaces any
                // earlier one, so a second top-up pays the newest order.
                orderId = response.getData().toString();
                new ExchargeStyleFragment().show(getFragmentManager(), "excharge");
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

    public void alipay() {
        PayAPI.alipaySign(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // A null or empty sign result returns quietly, with no toast, and the activity
                // stays open.
                if (response.getData() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response.getData().toString())) {
                    return;
                }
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

    public void wechat() {
        PayAPI.wechatSign(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // Same checks as alipay; only the signing call and the PayUtils method differ.
                if (response.getData() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response.getData().toString())) {
                    return;
                }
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
