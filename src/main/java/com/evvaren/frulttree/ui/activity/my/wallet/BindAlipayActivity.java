/*
 * Collects a real name and an Alipay account number, checks that neither is empty, and submits
 * them through BankAPI.addBank with type code 1 and no fourth value. On success it shows a toast,
 * hides the keyboard, returns RESULT_OK with the launching Intent to the caller and finishes.
 * BaseActivity drives setup through getLayout, initView and initData.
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

public class BindAlipayActivity extends BaseActivity {

    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.et_alipay_no)
    EditText etAlipayNo;
    @BindView(R.id.btn_bind_alipay)
    TextView btnBindAlipay;

    @Override
    public void initView() {
        setCenterTitle("支付宝账户");
    }

    @Override
    public void initData() {

    }

    /**
     * The name is checked before the account, so an empty name is reported even when both fields
     * are blank. Each failure shows a toast and returns without sending a request.
     */
    private void bindAmount() {
        String name = etAlipayName.getText().toString();
        String no = etAlipayNo.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(no)) {
            mToast("请输入支付宝账号");
            return;
        }
        BankAPI.addBank(1, no, name, null, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("添加成功！");
                MyUtils.hideSoftInput(BindAlipayActivity.this);
                // Returning the same Intent that started the activity lets the caller read back
                // any extras it passed in.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_alipay;
    }

    @OnClick(R.id.btn_bind_alipay)
    public void onViewClicked() {
        bindAmount();
    }
}
