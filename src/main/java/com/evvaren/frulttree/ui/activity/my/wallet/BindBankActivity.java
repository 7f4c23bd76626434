/*
 * Adds a bank card by reading the holder name, bank name and card number, validating them, then
 * calling BankAPI.addBank with type code 0, the card number, bank name and holder name. A progress
 * indicator appears only once validation passes and is hidden in onFinish. On success it shows a
 * toast, hides the keyboard, returns RESULT_OK with its launching Intent and finishes.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.BankAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.MyUtils;

public class BindBankActivity extends BaseActivity {

    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.btn_bind_bank)
    TextView btnBindBank;

    @Override
    public void initView() {
        setCenterTitle("添加银行卡");
    }

    @Override
    public void initData() {

    }

    /**
     * Checks run in field order and stop at the first failure, each with its own toast and no
     * request.
     */
    private void addBank() {
        String accountName = etAccountName.getText().toString();
        String bankName = etBankName.getText().toString();
        String bankNo = etBankNo.getText().toString();
        if (TextUtils.isEmpty(accountName)) {
            mToast("开户人姓名不能为空!");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            mToast("开户银行不能为空!");
            return;
        }
        if (TextUtils.isEmpty(bankNo)) {
            mToast("银行卡号不能为空!");
            return;
        }
        // Spaces are stripped only for this length check, so "6222 0000 0000" counts 12 digits and
        // passes, while the number that is sent still carries its spaces.
        if (bankNo.replace(" ", "").length() < 12) {
            mToast("请输入正确的银行卡号!");
            return;
        }
        // The indicator is shown after validation, so an early return never leaves it on screen.
        showProgress();
        BankAPI.addBank(0, bankNo, bankName, accountName, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("添加成功！");
                MyUtils.hideSoftInput(BindBankActivity.this);
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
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
        return R.layout.activity_bind_bank;
    }

    @OnClick(R.id.btn_bind_bank)
    public void onViewClicked() {
        addBank();
    }
}
