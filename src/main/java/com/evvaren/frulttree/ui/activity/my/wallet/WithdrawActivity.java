/*
 * Withdrawal screen. It takes a User and a withdrawal type from the launching intent, shows the
 * balance, and loads the first bound account of that type through BankAPI.bank to fill the account
 * row. When that lookup finds no account, tapping the row opens a bind screen; otherwise it opens
 * an account list. A RESULT_OK from either screen repeats the lookup. Accounts posted as BankBean
 * events on RxBus replace the shown account and bankId. Submitting checks bankId and the typed
 * amount, then calls UserAPI.applyWithdraw and closes on success.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.BankAPI;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.account.BankBean;
import com.evvaren.frulttree.bean.account.BankListResponse;
import com.evvaren.frulttree.bean.account.BankResponse;
import com.evvaren.frulttree.bean.type.WithdrawType;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 提现
 */

public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.iv_account_icon)
    ImageView ivAccountIcon;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_account_no)
    TextView tvAccountNo;
    @BindView(R.id.et_excharge_money)
    EditText etExchargeMoney;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.btn_withdraw)
    TextView btnWithdraw;
    @BindView(R.id.select_account)
    RelativeLayout selectAccount;

    /**
     * Its account value is both the balance shown and the amount filled in by the all-withdraw
     * link.
     */
    private User user;
    /**
     * Id sent with the withdrawal; it stays 0 until getBank or an RxBus event supplies one.
     */
    private int bankId;
    /**
     * Read from the "type" extra, defaulting to 0; it selects which kind of account getBank loads,
     * both at start and after a child screen returns.
     */
    private int withdrawType;

    /**
     * Page and page size for the account query; only the first record of this page is used.
     */
    private int current = 1;
    private int size = 100;

    /**
     * One request code is shared by every bind and list screen opened from the account row, so any
     * of them returning RESULT_OK triggers a reload.
     */
    private final int REQUEST_CODE = 100;

    /**
     * Set by each successful getBank and read when the account row is tapped; RxBus updates leave
     * it unchanged.
     */
    private boolean isNull = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        user = getIntent().getParcelableExtra("");
        withdrawType = getIntent().getIntExtra("type", 0);


        setCenterTitle(WithdrawType.getTitle(withdrawType));

        //设置我的余额
        tvMyBalance.setText(String.format("我的余额 %s", MyUtils.getMoneys(this, user.getAccount())));
        //设置提现方式
        withdrawStyle();
        etExchargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dimming to 37% opacity is only visual: clicks still reach applyWithdraw, which
                // rejects empty input.
                if (TextUtils.isEmpty(editable)) {
                    btnWithdraw.setAlpha(0.37f);
                } else {
                    // Any text starting with a dot becomes "0." with the cursor after it, so ".5"
                    // turns into "0.". The setText re-enters this watcher, but "0." does not start
                    // with a dot, so it stops there.
                    if (editable.toString().startsWith(".")) {
                        etExchargeMoney.setText("0.");
                        etExchargeMoney.setSelection(2);
                    }
                    btnWithdraw.setAlpha(1f);
                }
            }
        });
    }

    /**
     * Account selections posted on RxBus are handled on the main thread so views can be touched,
     * and the subscription is kept in compositeDisposable.
     */
    @Override
    public void initData() {
        //绑定提现账户回调
        Disposable disposable = RxBus.getDefault()
                .toFlowable(BankBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    String accountNumber = bean.getAccountNumber();
                    bankId = bean.getId();
                    if (bean.getType() == 0) {
                        ivAccountIcon.setImageResource(R.mipmap.ic_big_bank);
                        tvAccountType.setText("银行卡账户");
                        // Bank numbers of 8 or more characters keep only the first and last four,
                        // e.g. "1234567890123456" shows as "1234 **** **** 3456"; shorter ones are
                        // shown whole.
                        if (accountNumber.length() >= 8) {
                            accountNumber = accountNumber.substring(0, 4) + " **** **** " + accountNumber.substring(accountNumber.length() - 4, accountNumber.length());
                        }
                        tvAccountNo.setText(accountNumber);
                    } else if (bean.getType() == 1) {
                        ivAccountIcon.setImageResource(R.mipmap.ic_big_alipay);
                        tvAccountType.setText("支付宝账户");
                        tvAccountNo.setText(accountNumber);
                    } else if (bean.getType() == 2) {
                        ivAccountIcon.setImageResource(R.mipmap.ic_big_wechat);
                        tvAccountType.setText("微信账户");
                        tvAccountNo.setText(accountNumber);
                    }

                });
        compositeDisposable.add(disposable);
    }

    /**
     * 设置提现方式
     */
    private void withdrawStyle() {
        // Sets a placeholder icon and label that getBank's response later overwrites.
        if (withdrawType == WithdrawType.WITHDRAW_BANK) {
            ivAccountIcon.setImageResource(R.mipmap.ic_big_bank);
            tvAccountType.setText("银行卡账户");
            getBank(WithdrawType.WITHDRAW_BANK);
        } else if (withdrawType == WithdrawType.WITHDRAW_ALIPAY) {
            ivAccountIcon.setImageResource(R.mipmap.ic_big_alipay);
            tvAccountType.setText("支付宝账户");
            getBank(WithdrawType.WITHDRAW_ALIPAY);
        } else if (withdrawType == WithdrawType.WITHDRAW_WECHAT) {
            ivAccountIcon.setImageResource(R.mipmap.ic_big_wechat);
            tvAccountType.setText("微信账户");
            getBank(WithdrawType.WITHDRAW_WECHAT);
        }

    }


    @OnClick({R.id.tv_all_withdraw, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_withdraw:
                // Setting the text fires the watcher, so the button becomes fully opaque.
                etExchargeMoney.setText(MyUtils.getMoneys(this, user.getAccount()));
                break;
            case R.id.btn_withdraw:
                applyWithdraw();
                break;
        }
    }

    /**
     * 获取绑定方式
     *
     * @param type 0、1或2  提现方式
     */
    private void getBank(int type) {
        // Shows progress and queries accounts of the given type. On a non-empty result the first
        // record becomes the selected account; onFinish hides the progress.
        showProgress();
        BankAPI.bank(type, current, size, new BaseUICallBack<BankListResponse>(BankListResponse.class) {
            @Override
            public void success(BankListResponse response) {

                if (response.getData() != null && response.getData().getRecords() != null && response.getData().getRecords().size() != 0) {
                    BankBean bean = response.getData().getRecords().get(0);
                    // For type 2 this bank name is overwritten with the WeChat label just below.
                    tvAccountType.setText(bean.getBankName());//设置账户类型
                    bankId = bean.getId();
                    String accountNumber = bean.getAccountNumber();
                    if (type == 0) {
                        if (accountNumber.length() >= 8) {
                            accountNumber = accountNumber.substring(0, 4) + " **** **** " + accountNumber.substring(accountNumber.length() - 4, accountNumber.length());
                        }
                        tvAccountNo.setText(accountNumber);

                    } else if (type == 1) {
                        tvAccountNo.setText(accountNumber);
                    } else if (type == 2) {
                        tvAccountType.setText("微信账户");
                        tvAccountNo.setText(accountNumber);
                    }

                    isNull = false;
                } else {
                    // Null data, a null list or an empty list all count as no account: the row
                    // shows a default label with "点击绑定".
                    if (type == 0) {
                        tvAccountType.setText("银行卡账户");
                    } else if (type == 1) {
                        tvAccountType.setText("支付宝账户");
                    } else if (type == 2) {
                        tvAccountType.setText("微信账户");
                    }
                    tvAccountNo.setText("点击绑定");
                    isNull = true;
                }

                //未绑定时跳转到绑定页面，否则跳转到账户列表
                selectAccount.setOnClickListener(view -> {
                    // The listener is replaced after each successful lookup and captures that
                    // call's type. Bank accounts open BankListActivity, and other types open
                    // AmountListActivity with the type as an extra.
                    if (isNull) {//如果为空
                        if (type == 0) {
                            startActivityForResult(new Intent(WithdrawActivity.this, BindBankActivity.class), REQUEST_CODE);
                        } else if (type == 1) {
                            startActivityForResult(new Intent(WithdrawActivity.this, BindAlipayActivity.class), REQUEST_CODE);
                        } else if (type == 2) {
                            startActivityForResult(new Intent(WithdrawActivity.this, BindWxActivity.class), REQUEST_CODE);
                        }
                    } else {

                        if (type == 0) {
                            startActivityForResult(new Intent(WithdrawActivity.this, BankListActivity.class), REQUEST_CODE);
                        } else {
                            startActivityForResult(new Intent(WithdrawActivity.this, AmountListActivity.class).putExtra("", type), REQUEST_CODE);
                        }
                    }
                });


            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload shows the first record of withdrawType again; results other than RESULT_OK
        // leave the row as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                getBank(withdrawType);
            }
        }
    }

    /**
     * 申请提现
     */
    private void applyWithdraw() {
        // 0 is the field's default, meaning no account has been set yet.
        if (bankId == 0) {
            mToast("请选择提现账户");
            return;
        }
        String money = etExchargeMoney.getText().toString();
        if (!TextUtils.isEmpty(money)) {
            // A non-numeric value such as "." alone or "1.2.3" gets the same toast as zero or less.
            if (MyUtils.getAmount(money) <= 0) {
                mToast("请输入提现金额");
                return;
            }
        } else {
            mToast("请输入提现金额");
            return;
        }
        showProgress();
        // The typed string is sent as entered, not the parsed number; the screen closes only in
        // success.
        UserAPI.applyWithdraw(bankId, money, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("提现申请提交成功");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
