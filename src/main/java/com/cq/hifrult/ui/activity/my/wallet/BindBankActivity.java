/*
 * Screen for adding a bank card. It reads the holder's name, the bank name and the card number,
 * checks them in that order and submits them through BankAPI.addBank while a progress indicator is
 * up. On success it returns RESULT_OK with the launching intent and finishes. The bind button
 * reaches addBank through onViewClicked.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.BankAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.utils.MyUtils;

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
    protected int getLayout() {
        return R.layout.activity_bind_bank;
    }

    @Override
    public void initView() {
        setCenterTitle("添加银行卡");
    }

    @Override
    public void initData() {

    }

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
        // Spaces are stripped before counting. For example, "6222 0000 1234" counts as 12
        // characters and passes, while "6222 0000 123" counts as 11 and is rejected. Only the
        // length is checked, never which characters were typed.
        if (bankNo.replace(" ", "").length() < 12) {
            mToast("请输入正确的银行卡号!");
            return;
        }
        // The indicator shown here is removed in the callback's onFinish override, so it stays
        // visible until that hook runs. The first addBank argument is 0, and the holder's name
        // fills the fourth slot that the Alipay and WeChat screens leave null.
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

    @OnClick(R.id.btn_bind_bank)
    public void onViewClicked() {
        addBank();
    }
}
